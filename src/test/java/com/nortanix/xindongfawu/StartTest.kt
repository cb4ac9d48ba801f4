/*
 * Robolectric tests for the first start: the consent dialog and its links, the tab pager, leaving
 * with a double back press, and the update check. A new instance is made for each test, so each
 * builds its own TestServer. A test launches MainActivity directly, clicks through dialogs with
 * the main looper idled after each click, and reads dialogs through Robolectric's shadows. After
 * each test the server's android version record is set back to 0.0.1 with flag 0, so a version set
 * by one test is not left in place.
 */
package com.nortanix.xindongfawu

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import com.nortanix.xindongfawu.activity.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = Backend.start()

    @Before
    fun reset() {
        // Starts each test as a guest.
        AppCache.userId = ""
    }

    @After
    fun seedVersion() {
        server.setAppVersion("android", "0.0.1", 0)
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // Clicks, then runs the main looper so the click's posted work is done before the assertions.
    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun firstStartAsksConsentThenShowsTheTabsAndTheSecondDoesNot() {
        val main = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val consent = dialog.window!!.decorView
        // The two links open the bundled agreement and privacy pages.
        for ((id, type, page) in listOf(
            Triple(R.id.tv_sava_dialog_message_two, ProtocolActivity::class.java, "yonghufuwu.html"),
            Triple(R.id.tv_sava_dialog_message_four, TermActivity::class.java, "yingsi.html")
        )) {
            click(consent, id)
            val started = shadowOf(main).nextStartedActivity
            assertEquals(type.name, started.component!!.className)
            val opened = Robolectric.buildActivity(type, started).setup().get()
            // Each consent link opens its own activity, and that activity's WebView loads the
            // named page from the bundled assets.
            assertEquals("file:///android_asset/$page", shadowOf(opened.findViewById<WebView>(R.id.wv_protol)).lastLoadedUrl)
            // Opening the asset throws if the page is not bundled, so this checks that the file
            // exists and not only the address.
            opened.assets.open(page).close()
        }
        // Confirming closes the dialog and records the consent.
        click(consent, R.id.tv_sava_dialog_confirg)
        assertFalse(dialog.isShowing)
        assertTrue(AppCache.isFirstEnterApp())
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.count)
        // The pager has three pages and starts on index 2, the Mine tab, whose tab button is
        // selected.
        assertEquals(2, pager.currentItem)
        assertTrue(main.findViewById<View>(R.id.ll_mine).isSelected)
        assertTrue(StartApp.shownTexts(main.window.decorView).containsAll(listOf("首页", "我的法务部", "我的")))
        click(main.window.decorView, R.id.tv_main)
        assertEquals(1, pager.currentItem)
        assertTrue(main.findViewById<View>(R.id.iv_main).isSelected)
        // The access token came from the backend.
        assertTrue(AppCache.token.isNotEmpty())
        // Back twice leaves.
        main.onBackPressed()
        // The first back press only warns with a toast and keeps the activity open.
        assertEquals("再次点击返回键退出", toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        val again = launch()
        // A second launch shows no new dialog, because the latest dialog is still the first one,
        // and opens on the Mine tab again.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(2, again.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val main = launch()
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_sava_dialog_cancel)
        assertTrue(main.isFinishing)
        // Refusing leaves consent unrecorded and the pager without an adapter, so the tabs are
        // never built.
        assertFalse(AppCache.isFirstEnterApp())
        assertNull(main.findViewById<ViewPager>(R.id.view_pager).adapter)
    }

    @Test
    fun updateCheckOffersAForcedOrAnOptionalUpdate() {
        AppCache.setFirstEnterApp()
        // Flag 1 is tried first, then flag 0, against the same backend.
        for (flag in listOf(1, 0)) {
            server.setAppVersion("android", "9.9.9", flag)
            launch()
            val dialog = awaitUpdateDialog()
            assertTrue(shadowOf(dialog).title.contains("9.9.9"))
            // Only the optional update (flag 0) can be cancelled and shows a negative button; the
            // forced one (flag 1) has neither.
            assertEquals(flag == 0, shadowOf(dialog).isCancelable)
            assertEquals(flag == 0, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
            // Dismissing matters, because the wait below looks for a showing dialog and would
            // otherwise pick up this one again.
            dialog.dismiss()
        }
    }

    /** The version answer comes on OkHttp's threads and is handed to the main thread. */
    private fun awaitUpdateDialog(): AlertDialog {
        // Polls up to 250 times, 20 ms apart, which is about five seconds.
        repeat(250) {
            shadowOf(getMainLooper()).idle()
            // Returns from awaitUpdateDialog straight out of the repeat lambda as soon as a
            // showing dialog turns up.
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no update dialog")
    }
}

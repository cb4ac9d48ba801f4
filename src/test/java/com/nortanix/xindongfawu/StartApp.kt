package com.nortanix.xindongfawu

import android.app.Activity
import android.os.Looper
import android.view.*
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import kotlin.system.exitProcess

/**
 * The README's start command: starts the stand-in backend, points the app at it, and launches the
 * app under Robolectric as Android would (the manifest's App, then its launcher activity), printing
 * the texts the first screen shows.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = StubServer.start(0)
        System.setProperty("yft.server", server.url())
        val result = JUnitCore.runClasses(StartScreen::class.java)
        result.failures.forEach { println(it.trace) }
        server.shutdown()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** The texts of the shown TextViews under root, in layout order; of a ViewPager, its current page's. */
    fun shownTexts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewPager -> children(root).filter { it.left == root.scrollX }.flatMap { shownTexts(it) }
        root is ViewGroup -> children(root).flatMap { shownTexts(it) }
        else -> emptyList()
    }

    private fun children(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }
}

/** The launch itself; run by StartApp (its name keeps it out of the test suite). */
@RunWith(RobolectricTestRunner::class)
class StartScreen {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The backend answers on other threads; let the screen take them in.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("App ${app.javaClass.name}, launcher ${type.name}; the first screen shows:")
        println(StartApp.shownTexts(activity.window.decorView).joinToString(" | "))
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            println("and over it a dialog: " + StartApp.shownTexts(dialog.window!!.decorView).joinToString(" | "))
        }
    }
}

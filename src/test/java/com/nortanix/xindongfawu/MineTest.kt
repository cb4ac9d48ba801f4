/*
 * Robolectric tests for the Mine tab of MainActivity, the settings screen, the password and
 * account-deletion screens, and the static pages, each run against a fresh TestServer from
 * Backend.start(). A test seeds a user on the server and logs in with Backend.loginAs, or stays a
 * guest. It then drives the real activities by clicks and lifecycle calls, reads their views and
 * the intents they start, and checks the result on the server through TestServer or direct Api
 * calls. The helpers share one rule: each Robolectric started-activity intent is consumed when
 * read, so started() and drain() decide which click a later assertion sees.
 */
package com.nortanix.xindongfawu

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.*
import com.nortanix.xindongfawu.activity.*
import com.nortanix.xindongfawu.fragment.MineFragment
import com.nortanix.xindongfawu.network.Api
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*
import stubserver.TestServer

/** The Mine tab, the settings (password, account deletion) and the static pages. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Assigned in setUp before every test, so each test sees the server it seeded itself.
     */
    private lateinit var server: TestServer

    @Before
    fun setUp() {
        server = Backend.start()
        // AppCache is a shared object read by the whole app, so it is emptied and its token
        // blanked to start every test as a logged-out guest.
        AppCache.clear()
        AppCache.token = ""
    }

    /**
     * Reads the text of the TextView with that id under root; a missing id throws instead of
     * yielding an empty string.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * A settings row is an included layout whose value sits in its own tv_desc, so the row is
     * found first and then its tv_desc.
     */
    private fun row(root: Activity, id: Int) = text(root.findViewById(id), R.id.tv_desc)

    /**
     * Pops the next queued started-activity intent, so two calls in a row check two successive
     * starts; null when nothing was started.
     */
    private fun started(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * Empties the started-activity queue so that intents fired while opening a screen are not
     * mistaken for those of the test's clicks.
     */
    private fun drain(a: Activity) {
        // The condition itself consumes an intent on each pass; the loop body does nothing.
        while (shadowOf(a).nextStartedActivity != null) Unit
    }

    /**
     * Confirms the newest dialog, which must be an RxDialogSureCancel or the cast throws.
     */
    private fun sure() {
        (ShadowDialog.getLatestDialog() as RxDialogSureCancel).sureView.performClick()
        idle()
    }

    /** MainActivity on its Mine tab, as the user reaches it. */
    private fun openMine(): Pair<ActivityController<MainActivity>, View> {
        // Marks the consent as given, so MainActivity opens straight onto its tabs without the
        // first-start dialog that StartTest covers.
        AppCache.setFirstEnterApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.ll_mine).performClick()
        idle()
        // Launch and tab switch may queue starts of their own; clearing them keeps later started()
        // calls about this test's taps.
        drain(main.get())
        // single() fails if the pager holds no MineFragment or more than one.
        val mine = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The controller is returned too, so tests can pause and resume the activity to make the
        // tab reload.
        return main to mine.requireView()
    }

    /**
     * Creates the account on the server and logs the app in as it; an empty password means none is
     * set, which the settings screen shows as 未设置.
     */
    private fun newUser(tel: String, password: String, name: String): String {
        server.addUser(tel, password, name)
        Backend.loginAs(tel)
        return tel
    }

    /**
     * For a guest, both the profile row and the settings icon send the user to LoginPreActivity
     * instead of their own pages.
     */
    @Test
    fun guestSeesTheLoginPromptAndHisTapsOpenLogin() {
        val (main, v) = openMine()
        assertEquals("登录/注册", text(v, R.id.tv_name))
        assertEquals(View.GONE, v.findViewById<View>(R.id.ll_vip_all).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.v_logout).visibility)
        v.findViewById<View>(R.id.ll_user).performClick()
        assertEquals(LoginPreActivity::class.java.name, started(main.get()))
        v.findViewById<View>(R.id.iv_set).performClick()
        assertEquals(LoginPreActivity::class.java.name, started(main.get()))
    }

    @Test
    fun profileReloadsOnResumeAndTheCardFollowsThePackage() {
        val tel = newUser("13708080801", "", "王小明")
        val (main, v) = openMine()
        assertEquals("王小明", text(v, R.id.tv_name))
        assertEquals("普通用户", text(v, R.id.tv_type))
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.v_logout).visibility)
        // Unpaid: app_service_name is "无", so the badge hides and the card offers membership.
        assertEquals(View.GONE, v.findViewById<View>(R.id.iv_member).visibility)
        assertEquals("开通会员，尊享优质的服务", text(v, R.id.tv_vip))
        assertEquals("查看我的会员权益", text(v, R.id.tvVipHint))
        v.findViewById<View>(R.id.ll_normal).performClick()
        assertEquals(LookImageActivity::class.java.name, started(main.get()))
        v.findViewById<View>(R.id.v_about).performClick()
        assertEquals(AboutUsActivity::class.java.name, started(main.get()))
        v.findViewById<View>(R.id.iv_set).performClick()
        assertEquals(SettingActivity::class.java.name, started(main.get()))

        // The package is granted only on the server; the tab shows it only after the pause/resume
        // below makes it reload the profile.
        server.grantPackage(tel, "特惠标准版")
        main.pause().resume()
        idle()
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.iv_member).visibility)
        assertEquals("特惠标准版", text(v, R.id.tv_group_type))
        assertEquals("会员中心", text(v, R.id.tv_vip))
        assertEquals("咨询客服", text(v, R.id.tvVipHint))
        // Once a package is held, the plain-user membership entry is hidden.
        assertEquals(View.GONE, v.findViewById<View>(R.id.ll_normal).visibility)
        v.findViewById<View>(R.id.ll_vip).performClick()
        // The intent is taken directly rather than through started(), because its "id" extra is
        // checked as well.
        val code = shadowOf(main.get()).nextStartedActivity
        assertEquals(CodeActivity::class.java.name, code.component?.className)
        // For a member, the card opens CodeActivity with the server's /u/contact address as its
        // "id" extra.
        assertEquals(server.url() + "/u/contact", code.getStringExtra("id"))
    }

    @Test
    fun aProfileReplyArrivingAfterTheTabSwitchedAwayIsTakenWithoutAView() {
        val tel = newUser("13708080806", "", "孙小美")
        val (main, _) = openMine()
        val mine = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val held = mutableListOf<Runnable>()
        // Every task bound for the Rx main thread is stored in held instead of run, so the profile
        // reply can be delivered later, at a chosen moment.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { held += it } }
        // Resuming starts the profile request; its reply now waits in held.
        main.pause().resume()
        // Page by page to the home tab, as a swipe goes, so the pager lets go of the Mine page.
        main.get().findViewById<View>(R.id.iv_main).performClick()
        main.get().findViewById<View>(R.id.ll_home).performClick()
        // A null view proves the Mine page's view was destroyed before the reply is let through.
        assertNull(mine.view)
        // Runs the held tasks in arrival order; tasks they post themselves are appended and run by
        // the same loop.
        while (held.isNotEmpty()) held.removeAt(0).run()
        // Even with no view, the reply is still stored: AppCache.userId takes the server's id for
        // this phone.
        assertEquals(server.userId(tel), AppCache.userId)
    }

    @Test
    fun logoutClearsPushIdSessionCacheAndSocketsThenOpensLogin() {
        val tel = newUser("13708080802", "", "李小红")
        val group = server.addGroup("退出测试群", "特惠标准版", 3)
        server.addMember(group, tel, true)
        // The session is saved before logout, so the test can show afterwards that the server no
        // longer accepts it.
        val session = AppCache.YFTInfo!!.LOGINEDUSER!!
        // Binds a push client id for the user through the app's own Api; blockingFirst waits for
        // the server's answer.
        Api.mRequest.bindClientId("cid-mine", "android", AppCache.userId).blockingFirst()
        val (main, v) = openMine()
        // Opening the tab as a member of the group must lead to exactly one open socket for it on
        // the server.
        waitFor { server.socketCount(group) == 1 }

        v.findViewById<View>(R.id.v_logout).performClick()
        sure()
        assertNull(server.clientId(tel))
        // After logout the server answers the old session with code 410.
        assertEquals(410, Api.mYFTRequest.loginOut(session).blockingFirst().code)
        assertNull(AppCache.YFTInfo)
        assertTrue(AppCache.webSocketList.isEmpty())
        assertTrue(main.get().isFinishing)
        assertEquals(LoginPreActivity::class.java.name, started(main.get()))
        waitFor { server.socketCount(group) == 0 }
        // Waits three seconds so that any reconnect the app made after closing would show up in
        // the count.
        Thread.sleep(3_000)
        assertEquals("the closed socket stays closed", 0, server.socketCount(group))
    }

    @Test
    fun settingsRowsOpenTheirPagesAndAFirstPasswordIsSet() {
        val tel = newUser("13708080803", "", "周小舟")
        val set = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val s = set.get()
        assertEquals(tel, row(s, R.id.v_phone))
        // The version row shows the installed package's versionName.
        assertEquals(s.packageManager.getPackageInfo(s.packageName, 0).versionName, row(s, R.id.v_version))
        assertEquals("设置密码", text(s.findViewById(R.id.v_password), R.id.tv_title))
        assertEquals("未设置", row(s, R.id.v_password))
        // Expected web address for each settings row; two rows point at the same bundled agreement
        // page.
        val pages = mapOf(R.id.v_xy to "file:///android_asset/yonghufuwu.html",
            R.id.v_yonghu to "file:///android_asset/yonghufuwu.html",
            R.id.v_yisi to "file:///android_asset/yingsi.html",
            R.id.v_role to server.url() + "/#/my/rule")
        for ((id, url) in pages) {
            s.findViewById<View>(id).performClick()
            val intent = shadowOf(s).nextStartedActivity
            assertEquals(WebviewActivity::class.java.name, intent.component?.className)
            // Each intent is replayed into a real WebviewActivity, because the loaded address is
            // only known once that activity runs.
            val web = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        }

        s.findViewById<View>(R.id.v_password).performClick()
        val pwd = Robolectric.buildActivity(ChangePwdActivity::class.java, shadowOf(s).nextStartedActivity).setup().get()
        // The user has no password yet, so the old-password field is hidden.
        assertEquals(View.GONE, pwd.findViewById<View>(R.id.old_pwd).visibility)
        // An empty string is still typed into the hidden old-password field.
        typePasswords(pwd, "", "firstpw123")
        assertEquals("设置成功", toast())
        assertTrue(pwd.isFinishing)
        // Pause and resume make the settings screen reread the profile, and the row title turns to
        // 修改密码.
        set.pause().resume()
        assertEquals("修改密码", text(s.findViewById(R.id.v_password), R.id.tv_title))
        // The server answering bindTel with code 200 for this phone and firstpw123 is the check
        // that the new password was stored.
        assertEquals(200, Api.mYFTRequest.bindTel(mapOf("account" to tel, "password" to "firstpw123")).blockingFirst().code)

        // BindEmailActivity has no starter and no action; it is registered and opens.
        val mail = Robolectric.buildActivity(BindEmailActivity::class.java).setup().get()
        assertNotNull(mail.findViewById<EditText>(R.id.et_email))
    }

    /**
     * Each of the three fields is an included layout with its own et_input; the new password goes
     * into both the new and the repeat field, then btn_login submits.
     */
    private fun typePasswords(pwd: Activity, old: String, new: String) {
        for ((id, value) in listOf(R.id.old_pwd to old, R.id.view_pwd to new, R.id.view_repwd to new)) {
            pwd.findViewById<View>(id).findViewById<EditText>(R.id.et_input).setText(value)
        }
        pwd.findViewById<View>(R.id.btn_login).performClick()
        idle()
    }

    @Test
    fun aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        val tel = newUser("13708080804", "oldpass123", "吴小凡")
        val pwd = Robolectric.buildActivity(ChangePwdActivity::class.java).setup().get()
        // An existing password shows the old-password field.
        assertEquals(View.VISIBLE, pwd.findViewById<View>(R.id.old_pwd).visibility)
        typePasswords(pwd, "wrongpass1", "newpass123")
        assertEquals("原密码错误", toast())
        // After a wrong old password the screen stays open for another try.
        assertFalse(pwd.isFinishing)
        typePasswords(pwd, "oldpass123", "newpass123")
        assertEquals("修改成功", toast())
        assertTrue(pwd.isFinishing)
        assertEquals(200, Api.mYFTRequest.bindTel(mapOf("account" to tel, "password" to "newpass123")).blockingFirst().code)
    }

    @Test
    fun deletingTheAccountLeavesGroupsDeletesItAndReturnsToLogin() {
        val tel = newUser("13708080805", "", "郑小多")
        val group = server.addGroup("注销测试群", "特惠标准版", 3)
        server.addMember(group, tel, false)
        // The id is read before deletion, because userId(tel) returns null once the user is gone.
        val id = server.userId(tel)!!
        val del = Robolectric.buildActivity(DeleteActivity::class.java).setup().get()
        // On DeleteActivity, btn_login is the delete button; sure() then confirms it.
        del.findViewById<View>(R.id.btn_login).performClick()
        sure()
        // Deletion also takes the user out of the groups it was a member of.
        assertFalse(server.memberIds(group).contains(id))
        assertNull(server.userId(tel))
        assertNull(AppCache.YFTInfo)
        assertTrue(del.isFinishing)
        assertEquals(LoginPreActivity::class.java.name, started(del))
    }

    @Test
    fun staticPagesOpenWithTheirLayoutAndArt() {
        for (page in listOf(ShiliActivity::class.java, AboutUsActivity::class.java, LookImageActivity::class.java)) {
            val root = Robolectric.buildActivity(page).setup().get().window.decorView
            // Each page must show at least one visible ImageView that has a drawable; the page
            // name becomes the failure message.
            assertTrue(page.simpleName, allImages(root).any { it.isShown && it.drawable != null })
        }
        val rule = Robolectric.buildActivity(ChatRuleActivity::class.java).setup().get()
        assertTrue(allTexts(rule.window.decorView).contains("服务规则"))
    }

    /**
     * Depth-first collection of all ImageViews, subclasses included, under v.
     */
    private fun allImages(v: View): List<ImageView> = when (v) {
        is ImageView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allImages(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first collection of texts; EditTexts and Buttons count as TextViews too.
     */
    private fun allTexts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

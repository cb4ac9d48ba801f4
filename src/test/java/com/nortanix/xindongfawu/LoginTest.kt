/*
 * Robolectric tests for each login route (SIM one-key, phone code, password, WeChat and password
 * reset), and for a stale token that sends the user back to LoginPreActivity. Screens are chained
 * with next(), which checks the started class, stops or closes the old screen and builds the new
 * one; every controller is kept in screens so tearDown closes them. RxJava's computation scheduler
 * is replaced by a TestScheduler, so the code countdown moves only when clock advances.
 * assertLoggedIn compares the cached user id and phone with the server.
 */
package com.nortanix.xindongfawu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.*
import com.chockqiu.login.wechat.WechatLoginUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.nortanix.xindongfawu.activity.*
import com.nortanix.xindongfawu.bean.BindTelBean
import com.nortanix.xindongfawu.utils.ViewUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*

/** Each way of logging in, from the screen a user starts it on to MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = Backend.start()
    private val app get() = RuntimeEnvironment.getApplication()
    // Every controller opened, so tearDown can close them even when a test fails partway, since
    // @After still runs.
    private val screens = ArrayList<ActivityController<out Activity>>()
    // Installed as the computation scheduler in setUp; time moves only through advanceTimeBy.
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        Backend.start()
        // Set before any screen opens, so timers created during setup use clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        AppCache.clear()
        // MainActivity registers the app with WeChat when the app starts.
        WechatLoginUtils.getInstance().registerApp(app, "YOUR_WECHAT_APP_ID")
        // No SIM number by default; a test sets one only where one-key login should succeed.
        PhoneNumberAuthHelper.setSimNumber(null)
    }

    @After
    fun tearDown() {
        // Screens are closed first; then whatever ViewUtils.disposable holds is disposed and the
        // default scheduler is restored, so nothing runs into the next test.
        screens.forEach { it.close() }
        ViewUtils.disposable?.dispose()
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()

    /** The screen [from] started, a [cls]; [from] goes behind it, or away when it finished. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so a later call sees the next
        // start.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // A finished screen is closed; one still open is paused and stopped, as it would be behind
        // a new screen.
        screens.first { it.get() === from }.let { if (from.isFinishing) it.close() else it.pause().stop() }
        return open(cls, intent)
    }

    private fun click(v: View) {
        v.performClick()
        // Idled after each click so toasts and intents it caused are in place when the test checks
        // them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))

    // Each field is a compound view whose EditText has the id et_input.
    private fun type(a: Activity, field: Int, text: String?) =
        a.findViewById<View>(field).findViewById<EditText>(R.id.et_input).setText(text)

    // Clicking toggles the box, so a second call unticks it.
    private fun tick(a: Activity) = click(a.findViewById<View>(R.id.view_agree).findViewById<CheckBox>(R.id.cb_agree))

    // Returns the send button after clicking it, so the caller can watch its countdown text.
    private fun sendCode(a: Activity): TextView =
        a.findViewById<View>(R.id.view_code).findViewById<TextView>(R.id.tv_send).also { click(it) }

    /** dialog_agree is up: "同意并继续". */
    private fun agreeInDialog() = click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_login))

    /** MainActivity's myInfo was answered for [tel]: the server knew the token the login left in AppCache. */
    private fun assertLoggedIn(main: Activity, tel: String) {
        assertTrue(main is MainActivity)
        assertEquals(server.userId(tel), AppCache.userId)
        assertEquals(tel, AppCache.getYFTUserInfoBean()?.tel)
    }

    @Test
    fun hubOpensTheAgreementAndLogsInWithTheSimNumber() {
        val pre = open(LoginPreActivity::class.java)
        click(pre.findViewById<View>(R.id.view_agree).findViewById(R.id.tv_user))
        val web = open(WebviewActivity::class.java, shadowOf(pre).nextStartedActivity)
        assertEquals("用户协议", web.centerTitle())
        assertEquals("file:///android_asset/yonghufuwu.html", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // With a SIM number set, one-key login gets a token and goes on to MainActivity.
        PhoneNumberAuthHelper.setSimNumber("13800000002")
        click(pre, R.id.btn_login)
        val oneKey = next(pre, OneKeyLoginActivity::class.java)
        // The one-key screen's login finishes only after another idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, AppCache.getYFTInfo()?.token?.isNotEmpty())
        assertLoggedIn(next(oneKey, MainActivity::class.java), "13800000002")

        // No SIM: the carrier gives no token, and the hub comes back.
        AppCache.clear()
        PhoneNumberAuthHelper.setSimNumber(null)
        val failed = open(OneKeyLoginActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        next(failed, LoginPreActivity::class.java)
        assertNull(AppCache.getYFTInfo())
    }

    @Test
    fun phoneCodeLoginCountsDownAndRejectsEmptyAndWrongCodes() {
        val pre = open(LoginPreActivity::class.java)
        click(pre, R.id.btn_other)
        val a = next(pre, LoginPhoneCodeActivity::class.java)
        type(a, R.id.view_phone, "13800000002")
        val send = sendCode(a)
        // The label counts down one per second of clock time. At 60 seconds it still reads 0, and
        // one more second restores the plain text and re-enables the button.
        assertEquals("重新发送(60秒)", send.text.toString())
        assertFalse(send.isEnabled)
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        assertEquals("重新发送(0秒)", send.text.toString())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals("重新发送", send.text.toString())
        assertTrue(send.isEnabled)

        // Read before any code is typed; the wrong code is made to differ from it: 22222 if the
        // real code is 11111, otherwise 11111.
        val code = server.lastCode("13800000002")
        tick(a)
        // With no code typed, the first press is refused with a different toast than the server's
        // wrong-code reply.
        click(a, R.id.btn_login)
        assertEquals("验证码有误", toast())
        type(a, R.id.view_code, if (code == "11111") "22222" else "11111")
        click(a, R.id.btn_login)
        assertEquals("验证码错误或已失效", toast())
        assertNull(shadowOf(a).nextStartedActivity)
        type(a, R.id.view_code, code)
        click(a, R.id.btn_login)
        assertLoggedIn(next(a, MainActivity::class.java), "13800000002")
    }

    @Test
    fun passwordLoginWantsEightCharactersAndTheAgreement() {
        val byCode = open(LoginPhoneCodeActivity::class.java)
        // The right-hand text sits inside a parent that takes the click.
        click(byCode.rxTitle!!.rightTextView.parent as View) // "密码登录"
        val a = next(byCode, LoginActivity::class.java)
        type(a, R.id.view_phone, "13800000001")
        // Seven characters, one short of the required eight.
        type(a, R.id.view_password, "zhang01")
        tick(a)
        click(a, R.id.btn_login)
        assertEquals("密码必须8位及以上", toast())
        // Long enough but wrong, so the server refuses it.
        type(a, R.id.view_password, "zhangsan02")
        click(a, R.id.btn_login)
        assertEquals("账号或密码错误", toast())
        assertNull(shadowOf(a).nextStartedActivity)

        // Agreement not ticked: dialog_agree, and agreeing there submits.
        tick(a)
        // The earlier tick() had checked the box, so the one just above unchecks it.
        type(a, R.id.view_password, "zhangsan01")
        click(a, R.id.btn_login)
        assertNull(shadowOf(a).nextStartedActivity)
        agreeInDialog()
        // Agreeing in the dialog also ticks the box.
        assertTrue(a.findViewById<CheckBox>(R.id.cb_agree).isChecked)
        assertLoggedIn(next(a, MainActivity::class.java), "13800000001")
    }

    @Test
    fun wechatKnownUserGoesHomeAndNewUserBindsAPhone() {
        // The next WeChat login returns this code, which the server maps to an existing account.
        WechatLoginUtils.nextLoginSucceeds("wx-code-zhangsan")
        val pre = open(LoginPreActivity::class.java)
        click(pre, R.id.wechat_login)
        // The box is unticked, so the agreement dialog comes first.
        assertNull(shadowOf(pre).nextStartedActivity)
        agreeInDialog()
        assertLoggedIn(next(pre, MainActivity::class.java), "13800000001")
        assertTrue(AppCache.getYFT_token().isNotEmpty())

        AppCache.clear()
        // A code linked to no phone, so the flow goes to binding.
        WechatLoginUtils.nextLoginSucceeds("wx-code-login-test")
        val again = open(LoginPreActivity::class.java)
        // Ticked first, so no dialog interrupts the login.
        tick(again)
        click(again, R.id.wechat_login)
        val bind = next(again, BindPhoneActivity::class.java)
        type(bind, R.id.view_phone, "13966660005")
        sendCode(bind)
        type(bind, R.id.view_code, server.lastCode("13966660005"))
        click(bind, R.id.btn_login)
        assertLoggedIn(next(bind, MainActivity::class.java), "13966660005")
    }

    @Test
    fun forgottenPasswordIsResetThenLogsIn() {
        // Given an old password, so the reset replaces a known one.
        server.addUser("13966660006", "oldpass06", "王五")
        val login = open(LoginActivity::class.java)
        click(login, R.id.tv_forget)
        val a = next(login, ForgetActivity::class.java)
        type(a, R.id.view_phone, "13966660006")
        sendCode(a)
        type(a, R.id.view_code, server.lastCode("13966660006"))
        type(a, R.id.view_password, "newpass06")
        tick(a)
        click(a, R.id.btn_login)
        assertLoggedIn(next(a, MainActivity::class.java), "13966660006")
    }

    @Test
    fun anUnknownTokenSendsTheUserBackToTheHub() {
        // A cached login whose token the server does not know.
        AppCache.setYFTInfo(BindTelBean("stale", "stale", null, null, null))
        val settings = open(SettingActivity::class.java)
        // SettingActivity finishes during setup, sends the user to the hub with a toast and clears
        // the cached login.
        assertTrue(settings.isFinishing)
        assertEquals(LoginPreActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals("登录已失效，请重新登录", toast())
        assertNull(AppCache.getYFTInfo())

        // The service backend's 410 (BaseObserver) does the same.
        Backend.loginAs("13800000001")
        // Only the service-side token is replaced; the login info is still what loginAs left.
        AppCache.token = "stale"
        val group = open(AddGroupActivity::class.java, Intent(app, AddGroupActivity::class.java).putExtra("id", "G1"))
        assertTrue(group.isFinishing)
        assertEquals(LoginPreActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertNull(AppCache.getYFTInfo())
    }
}

/*
 * Entry screen offering three sign-in routes: one-key login, phone-code login and WeChat login.
 * Each button handler records its route in clickType before acting. A later AgreeEvent can then
 * tick the agreement box and replay the same route. The WeChat route obtains an authorization code
 * and exchanges it through redirect_uri. It stores the returned token, then opens either the
 * phone-binding screen or MainActivity depending on the nouser flag.
 */
package com.nortanix.xindongfawu.activity

import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chockqiu.login.wechat.WechatLoginUtils
import com.google.gson.Gson
import com.tamsiree.rxkit.RxSPTool
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.MainActivity
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.WechatLoginBean
import com.nortanix.xindongfawu.event.AgreeEvent
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver
import com.nortanix.xindongfawu.utils.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginPreActivity : ActivityBase() {
    override fun layoutID(): Int {
        return R.layout.activity_login_pre
    }

    override fun initView() {
        findViewById<Button>(R.id.btn_login).setOnClickListener { toLogin() }
        findViewById<Button>(R.id.btn_other).setOnClickListener { toOtherLogin() }
        findViewById<ImageView>(R.id.wechat_login).setOnClickListener { toWechatLogin() }
        val view_agree = findViewById<View>(R.id.view_agree)
        ViewUtils.initAgree(view_agree)
        // line1Number can throw when the phone-state permission is missing, and it can return
        // null. A null gives an empty phone text. Any exception is swallowed and leaves the text
        // unchanged, so the screen still opens.
        try {
            //获取手机通信信息的对象
            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val phoneNum = tm.line1Number ?: ""
            findViewById<TextView>(R.id.tv_phone).text = phoneNum
        } catch (e: Exception) {
        }
    }

    override fun initData() {
    }

    /**
     * Stays 0 until a button is tapped. Values 1, 2 and 3 stand for toLogin, toOtherLogin and
     * toWechatLogin and are read back in onMessageEvent.
     */
    var clickType = 0
    fun toLogin() {
        clickType = 1
        toActivity(OneKeyLoginActivity::class.java)
        finish()
    }

    fun toOtherLogin() {
        clickType = 2
        toActivity(LoginPhoneCodeActivity::class.java)
        finish()
    }

    /**
     * Only this route checks the agreement box. When the box is unticked, the method records
     * clickType and does nothing more.
     */
    fun toWechatLogin() {
        clickType = 3
        val view_agree = findViewById<View>(R.id.view_agree)
        val isAgree = ViewUtils.getAgree(view_agree)
        if (isAgree) {
            loading.show()
            WechatLoginUtils.getInstance().login(object : WechatLoginUtils.ResultCallback {
                override fun onSuccess(code: String) {
                    val observable = Api.mYFTRequest.redirect_uri(mapOf("code" to code, "platform" to "android"))
                    RetrofitClient.execute(observable, object : YFTObserver<WechatLoginBean>(loading) {
                        override fun onSuccess(t: WechatLoginBean?) {
                            // When nouser is true, the token is stored with false as the second
                            // argument. The whole bean is saved as JSON under the key
                            // "WechatLoginBean" before BindPhoneActivity opens.
                            if (t?.nouser == true) {
                                AppCache.setYFT_token(t?.token ?: "", false)
                                RxSPTool.putString(this@LoginPreActivity, "WechatLoginBean", Gson().toJson(t))
                                toActivity(BindPhoneActivity::class.java)
                                finish()
                            } else {
                                AppCache.setYFT_token(t?.token ?: "")
                                toActivity(MainActivity::class.java)
                                finish()
                            }
                        }
                    })
                }

                // A WeChat failure only closes the loading dialog, and the error code is ignored.
                override fun onFailed(errorCode: Int) {
                    loading.dismiss()
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AgreeEvent?) {
        val view_agree = findViewById<View>(R.id.view_agree)
        ViewUtils.setAgree(view_agree, true)
        // A clickType of 0 matches no branch, so the event then only ticks the box.
        if(clickType == 1){
            toLogin()
        } else if(clickType == 2){
            toOtherLogin()
        } else if(clickType == 3){
            toWechatLogin()
        }
    }
}

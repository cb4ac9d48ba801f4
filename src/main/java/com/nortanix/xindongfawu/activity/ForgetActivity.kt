/*
 * Resets a forgotten password and then signs the user straight in. Once the agreement box is
 * ticked and the phone, code and new password pass validation, resetpass is sent, and its success
 * triggers a bindTel login with the same phone and new password. The login result is cached in
 * AppCache.YFTInfo before MainActivity opens and this screen finishes.
 */
package com.nortanix.xindongfawu.activity

import android.widget.EditText
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.MainActivity
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.BindTelBean
import com.nortanix.xindongfawu.event.AgreeEvent
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver
import com.nortanix.xindongfawu.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_forget.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForgetActivity : ActivityBase() {

    override fun initData() {
    }

    override fun initView() {
        ViewUtils.initEdittext(view_phone, "手机号")
        // The code field is the only one handed the phone number's EditText.
        ViewUtils.initEdittext(view_code, "验证码", false, 5, true, view_phone.findViewById<EditText>(R.id.et_input))
        ViewUtils.initEdittext(view_password, "新密码", true, 16)
        ViewUtils.initAgree(view_agree)
        btn_login.setOnClickListener {
            if (ViewUtils.getAgree(view_agree)){
                val tel = view_phone.findViewById<EditText>(R.id.et_input).text.toString()
                val code = view_code.findViewById<EditText>(R.id.et_input).text.toString()
                val pwd = view_password.findViewById<EditText>(R.id.et_input).text.toString()
                // The checks short-circuit in the order tel, code, password. A failure at any
                // step, or an unticked box, sends nothing.
                if (ViewUtils.checkTel(tel) && ViewUtils.checkCode(code) && ViewUtils.checkPwd(pwd)){
                    // resetpass is given no loading dialog, unlike the bindTel call that follows
                    // it.
                    RetrofitClient.execute(Api.mYFTRequest.resetpass(tel,code,pwd),object :YFTObserver<Any>(){
                        override fun onSuccess(t: Any?) {
                            // Password reset: log in right away with the new password
                            val params = HashMap<String, String>()
                            // The phone fills both tel and account, and froms and userType are
                            // fixed, matching the password login in LoginActivity.
                            params["tel"] = tel
                            params["account"] = tel
                            params["password"] = pwd
                            params["froms"] = "noweixin"
                            params["userType"] = "true"
                            RetrofitClient.execute(Api.mYFTRequest.bindTel(params),object :YFTObserver<BindTelBean>(loading){
                                override fun onSuccess(t: BindTelBean?) {
                                    AppCache.YFTInfo = t
                                    toActivity(MainActivity::class.java)
                                    finish()
                                }
                            })
                        }
                    })
                }
            }
        }
    }
    /**
     * Delivered on the main thread. It only ticks the agreement box, so the user still has to tap
     * the button to submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AgreeEvent) {
        ViewUtils.setAgree(view_agree, true)
    }

    override fun layoutID(): Int {
        return R.layout.activity_forget
    }
}

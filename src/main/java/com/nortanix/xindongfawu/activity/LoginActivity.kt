/*
 * Handles password login with an account field, a password field, an agreement box, a
 * forgot-password link and a title button that switches to code login. Each edit to either field
 * recolours the login button. dologin checks the agreement and the input before posting bindTel,
 * and on success it caches the result in AppCache.YFTInfo and opens MainActivity. An AgreeEvent
 * ticks the box and retries the login straight away.
 */
package com.nortanix.xindongfawu.activity

import android.text.Editable
import android.text.TextWatcher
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
import kotlinx.android.synthetic.main.activity_login.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : ActivityBase() {
    override fun initData() {
    }

    override fun initView() {
        ViewUtils.initEdittext(view_phone, "帐号")
        ViewUtils.initEdittext(view_password, "密码", true, 16)
        tv_forget.setOnClickListener {
            toActivity(ForgetActivity::class.java)
        }
        ViewUtils.initAgree(view_agree)
        // Both watchers recheck after every change, so the button style follows the fields as the
        // user types.
        view_phone.findViewById<EditText>(R.id.et_input).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                checkContainEmpty()
            }
        })
        view_password.findViewById<EditText>(R.id.et_input).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                checkContainEmpty()
            }
        })
        btn_login.setOnClickListener {
            dologin()
        }
        // Runs once at start so the style matches the fields before any typing.
        checkContainEmpty()
    }

    override fun rightTitle(): String {
        return "验证码登录"
    }

    /**
     * This screen finishes, so the code login screen replaces it rather than stacking on top of
     * it.
     */
    override fun rightClick() {
        toActivity(LoginPhoneCodeActivity::class.java)
        finish()
    }
    /**
     * Changes only the background, not the enabled state. Both fields non-empty gives
     * btn_main_blue_1, while a filled account with an empty password gives bg_blue_corner_24dp,
     * and a tap still reaches dologin either way.
     */
    private fun checkContainEmpty() {
        val username = view_phone.findViewById<EditText>(R.id.et_input).text.toString()
        val password = view_password.findViewById<EditText>(R.id.et_input).text.toString()
        if (username.isNotEmpty() && password.isNotEmpty()){
            btn_login.setBackgroundResource(R.drawable.btn_main_blue_1)
        }else{
            btn_login.setBackgroundResource(R.drawable.bg_blue_corner_24dp)
        }
    }

    private fun dologin() {
        if (ViewUtils.getAgree(view_agree)){
            val username = view_phone.findViewById<EditText>(R.id.et_input).text.toString()
            val password = view_password.findViewById<EditText>(R.id.et_input).text.toString()
            // The account is validated as a phone number. With the box unticked or a failed check,
            // nothing is sent and no dialog is shown.
            if (ViewUtils.checkTel(username) && ViewUtils.checkPwd(password)){
                // The dialog is shown here, and the same loading instance is passed to the
                // observer.
                loading.show()
                val params = HashMap<String, String>()
                params["tel"] = username
                params["account"] = username
                params["password"] = password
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
        }
    }

    private fun login(){
    }

    /**
     * Ticking the box through the event also calls dologin, so valid input is submitted without
     * another tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AgreeEvent) {
        ViewUtils.setAgree(view_agree, true)
        dologin()
    }

    override fun layoutID(): Int {
        return R.layout.activity_login
    }
}

/*
 * Signs a user in with a phone number and verification code. initView wires the two input fields,
 * the agreement box and the login button, and adds text watchers so checkContainEmpty restyles the
 * button whenever either field changes. login reads the same fields and calls bindTel only after
 * the agreement box and both ViewUtils checks pass. It then caches the result and opens
 * MainActivity. An AgreeEvent ticks the agreement box and retries login, so agreeing elsewhere
 * resumes the attempt without another tap.
 */
package com.nortanix.xindongfawu.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginPhoneCodeActivity : ActivityBase() {
    override fun layoutID(): Int {
        return R.layout.activity_login_phone_code
    }

    /**
     * This is the title bar's right action text. rightClick switches to password login and
     * finishes this screen, so the two login screens do not stack.
     */
    override fun rightTitle(): String {
        return "密码登录"
    }

    override fun rightClick() {
        toActivity(LoginActivity::class.java)
        finish()
    }

    override fun initView() {
        val view_phone = findViewById<View>(R.id.view_phone)
        ViewUtils.initEdittext(view_phone, "手机号")
        val view_code = findViewById<View>(R.id.view_code)
        // The code field is set up with the phone field's EditText as its last argument, so its
        // setup gets access to the number typed above it.
        ViewUtils.initEdittext(view_code, "验证码", false, 5, true, view_phone.findViewById(R.id.et_input))
        val view_agree = findViewById<View>(R.id.view_agree)
        ViewUtils.initAgree(view_agree)
        findViewById<Button>(R.id.btn_login).setOnClickListener { login() }
        // The phone and code views share the child id et_input, so each lookup must go through its
        // own container view.
        val phoneEditText = findViewById<View>(R.id.view_phone).findViewById<EditText>(R.id.et_input)
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkContainEmpty()
            }
        })
        val codeEditText = findViewById<View>(R.id.view_code).findViewById<EditText>(R.id.et_input)
        codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkContainEmpty()
            }
        })
        // Runs once after wiring so the button style matches the fields' starting content before
        // any typing.
        checkContainEmpty()
    }

    /**
     * Only restyles the button and never disables it, so login() repeats its own checks. For
     * example, a typed phone number with an empty code takes the else branch.
     */
    private fun checkContainEmpty() {
        val phone = findViewById<View>(R.id.view_phone).findViewById<EditText>(R.id.et_input).text.toString()
        val code = findViewById<View>(R.id.view_code).findViewById<EditText>(R.id.et_input).text.toString()
        if (phone.isNotEmpty() && code.isNotEmpty()) {
            findViewById<Button>(R.id.btn_login).setBackgroundResource(R.drawable.btn_main_blue_1)
        } else {
            findViewById<Button>(R.id.btn_login).setBackgroundResource(R.drawable.bg_blue_corner_24dp)
        }
    }

    override fun initData() {
    }

    /**
     * Does nothing when the agreement box is unticked or either check fails, and no message is
     * shown here.
     */
    fun login() {
        val view_agree = findViewById<View>(R.id.view_agree)
        val isAgree = ViewUtils.getAgree(view_agree)
        if (isAgree) {
            val phone = findViewById<View>(R.id.view_phone).findViewById<EditText>(R.id.et_input).text.toString()
            val code = findViewById<View>(R.id.view_code).findViewById<EditText>(R.id.et_input).text.toString()
            if (ViewUtils.checkTel(phone) && ViewUtils.checkCode(code)) {
                // The loading dialog is handed to YFTObserver so the request callback has access
                // to it.
                loading.show()
                // identity and froms are sent as fixed values alongside the typed phone and code.
                val observable = Api.mYFTRequest.bindTel(hashMapOf("identity" to "1", "tel" to phone, "code" to code, "froms" to "noweixin"))
                RetrofitClient.execute(observable, object : YFTObserver<BindTelBean>(loading) {
                    override fun onSuccess(t: BindTelBean?) {
                        // The response is cached before MainActivity opens, and finish removes
                        // this screen from the back stack.
                        AppCache.setYFTInfo(t)
                        toActivity(MainActivity::class.java)
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. It marks the box agreed first so the
     * login() call that follows passes its agreement check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AgreeEvent?) {
        val view_agree = findViewById<View>(R.id.view_agree)
        ViewUtils.setAgree(view_agree, true)
        login()
    }
}

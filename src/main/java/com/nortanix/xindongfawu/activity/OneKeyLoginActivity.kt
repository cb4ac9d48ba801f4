package com.nortanix.xindongfawu.activity

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.MainActivity
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.BindTelBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver

import org.json.JSONException
import org.json.JSONObject

/**
 * One-key login with the SIM's number: the carrier SDK gives a token for it, the backend logs in
 * with that token, then MainActivity opens as after the other logins. On failure the error is
 * shown and the login hub comes back.
 */
class OneKeyLoginActivity : ActivityBase() {
    private var authHelper: PhoneNumberAuthHelper? = null

    override fun layoutID(): Int {
        return R.layout.activity_one_key_login
    }

    override fun centerTitle(): String {
        return "一键登录"
    }

    override fun initView() {
    }

    override fun initData() {
        loading.show()
        authHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                val json = parse(ret)
                // Other success codes only report the SDK's own page; the token comes with 600000.
                if (json.optString("code") == TOKEN_SUCCESS) {
                    authHelper?.quitLoginPage()
                    login(json.optString("token"))
                }
            }

            override fun onTokenFailed(ret: String) {
                authHelper?.quitLoginPage()
                loading.dismiss()
                RxToast.showToast(parse(ret).optString("msg").ifEmpty { "一键登录失败" })
                backToLoginPre()
            }
        })
        authHelper?.getLoginToken(this, TOKEN_TIMEOUT_MS)
    }

    private fun login(aliToken: String) {
        RetrofitClient.execute(Api.mYFTRequest.oneClickLogin(aliToken), object : YFTObserver<BindTelBean>(loading) {
            override fun onSuccess(t: BindTelBean?) {
                AppCache.setYFTInfo(t)
                toActivity(MainActivity::class.java)
                finish()
            }

            // YFTObserver has already shown the error.
            override fun onFail(e: Throwable) {
                backToLoginPre()
            }
        })
    }

    private fun backToLoginPre() {
        toActivity(LoginPreActivity::class.java)
        finish()
    }

    private fun parse(ret: String?): JSONObject = try {
        JSONObject(ret ?: "")
    } catch (e: JSONException) {
        JSONObject()
    }

    override fun onDestroy() {
        authHelper?.quitLoginPage()
        super.onDestroy()
    }

    companion object {
        private const val TOKEN_SUCCESS = "600000"
        private const val TOKEN_TIMEOUT_MS = 5000
    }
}

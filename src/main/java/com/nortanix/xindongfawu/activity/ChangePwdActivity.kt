/*
 * Sets or changes the user's password. When AppCache's user info has haspw equal to 0, the
 * original-password row is hidden and only the new password and its repeat are checked; otherwise
 * the original password is checked too. Each tap sends all three fields to updatePass. On success
 * the screen closes and a toast says either set or changed, chosen by the same haspw test read
 * again from AppCache.
 */
package com.nortanix.xindongfawu.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver
import com.nortanix.xindongfawu.utils.ViewUtils

class ChangePwdActivity : ActivityBase() {
    override fun initData() {
        // A null user info or a null haspw fails this test, so the original-password row stays
        // visible and the full set of checks applies.
        if (AppCache.getYFTUserInfoBean()?.haspw != null && AppCache.getYFTUserInfoBean()?.haspw == 0) {
            findViewById<View>(R.id.old_pwd).visibility = View.GONE
        }
        ViewUtils.initEdittext(findViewById<View>(R.id.old_pwd), "原密码", "请输入原密码", true, 16)
        ViewUtils.initEdittext(findViewById<View>(R.id.view_pwd), "设置密码", "请输入新的密码", true, 16)
        ViewUtils.initEdittext(findViewById<View>(R.id.view_repwd), "确认密码", "请再次输入密码", true, 16)
        // The three values are read fresh on each tap from the et_input child inside each row.
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            val oldPwd = findViewById<View>(
                R.id.old_pwd).findViewById<EditText>(R.id.et_input).text.toString()
            val pwd = findViewById<View>(
                R.id.view_pwd).findViewById<EditText>(R.id.et_input).text.toString()
            val repwd = findViewById<View>(
                R.id.view_repwd).findViewById<EditText>(R.id.et_input).text.toString()

            // Same test as in initData, so the checks match what the user can see; the
            // two-argument checkPwd takes the new entry and its repeat together.
            if (AppCache.getYFTUserInfoBean()?.haspw != null && AppCache.getYFTUserInfoBean()?.haspw == 0) {
                if (!ViewUtils.checkPwd(pwd)) {
                    return@setOnClickListener
                }
                if (!ViewUtils.checkPwd(pwd, repwd)) {
                    return@setOnClickListener
                }
            }else{
                // Checks run new password, then original, then the pair, and the first failure
                // ends the click before any request.
                if (!ViewUtils.checkPwd(pwd)) {
                    return@setOnClickListener
                }
                if (!ViewUtils.checkPwd(oldPwd)) {
                    return@setOnClickListener
                }
                if (!ViewUtils.checkPwd(pwd, repwd)) {
                    return@setOnClickListener
                }
            }

            loading.show()
            RetrofitClient.execute(
              Api.mYFTRequest.updatePass(HashMap<String, String>().apply {
                  put("password", pwd)
                  // When the original row is hidden its text is still read and sent here.
                  put("original_password", oldPwd)
                  // new_password carries the repeated entry, which passed the pair check together
                  // with password.
                  put("new_password", repwd)
              }), object : YFTObserver<Any>(loading) {
                override fun onSuccess(t: Any?) {
                    // finish runs before the toast, and the haspw test reads AppCache again at
                    // that moment.
                    finish()
                    if (AppCache.getYFTUserInfoBean()?.haspw != null && AppCache.getYFTUserInfoBean()?.haspw == 0){
                        RxToast.showToast("设置成功")
                    }else{
                        RxToast.showToast("修改成功")
                    }
                }
            })
        }
    }

    override fun layoutID(): Int {
        return R.layout.activity_change_pwd
    }

    override fun initView() {
    }

    override fun centerTitle(): String {
        return "设置密码"
    }
}

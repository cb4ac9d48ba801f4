/*
 * Lets a user bind a phone number. Two input rows are set up through ViewUtils. Tapping the button
 * checks the number and the code, then posts them with fixed identity and source fields to
 * bindTel. On success it stores the returned info in AppCache and opens MainActivity. The title
 * bar shows a text close action in place of the back icon, and the loading dialog is shown before
 * the request and handed to the observer that ends it.
 */
package com.nortanix.xindongfawu.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.MainActivity
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.BindTelBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver
import com.nortanix.xindongfawu.utils.ViewUtils

class BindPhoneActivity : ActivityBase() {
    override fun initData() {
    }

    override fun layoutID(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initView() {
        ViewUtils.initEdittext(findViewById<View>(R.id.view_phone), "手机号")
        ViewUtils.initEdittext(findViewById<View>(R.id.view_code), "验证码", false, 5, true, findViewById<View>(
            R.id.view_phone).findViewById<EditText>(R.id.et_input))
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            toActivity(MainActivity::class.java)
            finish()
        }


        rxTitle?.setLeftIconVisibility(false)
        rxTitle?.setLeftTextVisibility(true)
        rxTitle?.setLeftText("关闭")
        // Setting a second listener on btn_login replaces the one set above, so a tap runs these
        // checks and the bind request instead of opening MainActivity directly.
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            val phone = findViewById<View>(
                R.id.view_phone).findViewById<EditText>(R.id.et_input).text.toString()
            val code = findViewById<View>(
                R.id.view_code).findViewById<EditText>(R.id.et_input).text.toString()
            // Either failed check ends the click with no request sent and the loading dialog never
            // shown.
            if (!ViewUtils.checkTel(phone)) {
                return@setOnClickListener
            }
            if (!ViewUtils.checkCode(code)) {
                return@setOnClickListener
            }

            loading.show()
            RetrofitClient.execute(
              Api.mYFTRequest.bindTel(HashMap<String, String>().apply {
                  // identity and froms are fixed values; tel and code come from the two input
                  // rows.
                  put("identity", "1")
                  put("tel", phone)
                  put("froms", "weixin")
                  put("code", code)
              }), object : YFTObserver<BindTelBean>(loading) {
                override fun onSuccess(t: BindTelBean?) {
                    // The returned bean becomes the stored account info and the token is set to an
                    // empty string before MainActivity opens, and finish closes this screen so
                    // back does not return to it.
                    AppCache.apply {
                        setYFTInfo(t)
                        setYFT_token("")
                    }
                    toActivity(MainActivity::class.java)
                    finish()
                }
            })

        }

    }

}

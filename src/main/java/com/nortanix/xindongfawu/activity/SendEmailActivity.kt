/*
 * Lets the user email a set of files, named by the "ids" intent extra, to an address that is
 * prefilled from the cached user info. initView fills the shown and editable email fields and
 * wires the confirm button to sendEmail. sendEmail checks both inputs, shows the loading dialog
 * and posts the mail request through RetrofitClient. On success it shows a toast and closes the
 * screen.
 */
package com.nortanix.xindongfawu.activity

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient

class SendEmailActivity : ActivityBase() {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Read once here and captured by the click listener, so the value from launch is what gets
        // sent; it is null when the extra was not passed.
        val ids = intent.getStringExtra("ids")
        findViewById<TextView>(R.id.tv_email).apply {
            text= AppCache.YFTUserInfoBean?.email
        }
        findViewById<EditText>(R.id.et_email).apply {
            setText(AppCache.YFTUserInfoBean?.email)
        }
        val button= findViewById<Button>(R.id.btn_confirm)
        button.setOnClickListener {
            sendEmail(ids)
        }
    }

    private fun sendEmail(ids: String?) {
        if (ids == null) {
            //无数据
            RxToast.showToast("请选择文件")
            return
        }
        val edEmail= findViewById<EditText>(R.id.et_email).text.toString()
        // Only an exactly empty string is rejected; an address of spaces passes.
        if (edEmail == "") {
            RxToast.showToast("请输入邮箱")
            return
        }
        // The same loading object is handed to BaseObserver below.
        loading.show()
        // logineduser falls back to an empty string when YFTInfo or its LOGINEDUSER is null.
        val params = mapOf(
            "logineduser" to (AppCache.YFTInfo?.LOGINEDUSER ?: ""),
            "email" to edEmail,
            "ids" to ids,
            "title" to "易法通",
            "content" to "工单附件 data.calltype = 1",
        )
        val observable = Api.mRequest.sendMail(params)
        RetrofitClient.execute(observable,object :BaseObserver<Any>(loading = loading){
            override fun onSuccess(data: Any?) {
                RxToast.showToast("发送成功");
                // Closing happens only on success; after a failure the screen stays open with the
                // typed address.
                finish()
            }

            override fun onFail(e: Throwable) {
                super.onFail(e)

            }
        })



    }

    override fun centerTitle(): String {
        return "发送邮件"
    }

    override fun initData() {

    }

    override fun layoutID(): Int {
        return R.layout.activity_send_email
    }
}

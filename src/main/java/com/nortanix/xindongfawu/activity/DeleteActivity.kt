/*
 * Deletes the user's account after a confirmation dialog. Confirming first sends
 * deleteGroupMemberAll for the cached user id through one API. Only when that succeeds does it
 * send delete for the logged-in user through the second API. Only after both succeed does it clear
 * the cache, finish every activity and open LoginPreActivity.
 */
package com.nortanix.xindongfawu.activity

import android.app.Activity
import android.widget.Button

import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver

class DeleteActivity : ActivityBase() {

    override fun initView() {
        val activity = this
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            // A new dialog is built on each button tap.
            val rxDialogSureCancel = RxDialogSureCancel(mContext as Activity)
            rxDialogSureCancel.sureView.setOnClickListener {
                RetrofitClient.execute(
                    Api.mRequest.deleteGroupMemberAll(AppCache.userId),
                    object : BaseObserver<Any>() {
                        override fun onSuccess(t: Any?) {
                            // This call is made only from the first request's success callback, so
                            // the two requests run strictly one after the other.
                            RetrofitClient.execute(
                                Api.mYFTRequest.delete(AppCache.YFTInfo?.LOGINEDUSER ?: ""),
                                object : YFTObserver<Any>() {
                                    override fun onSuccess(t: Any?) {
                                        // The cache is cleared before the activities finish and
                                        // the login entry screen starts, and only once the account
                                        // deletion has succeeded.
                                        AppCache.clear()
                                        RxActivityTool.finishAllActivity()
                                        activity.toActivity(LoginPreActivity::class.java)
                                    }
                                })
                        }
                    })
            }
            rxDialogSureCancel.cancelView.setOnClickListener {
                rxDialogSureCancel.cancel()
            }
            rxDialogSureCancel.setContent("确定注销账户？")
            rxDialogSureCancel.setTitle("操作提示")
            rxDialogSureCancel.show()
        }
    }

    override fun initData() {}

    override fun centerTitle(): String = "账号注销"

    override fun layoutID(): Int = R.layout.activity_delete
}

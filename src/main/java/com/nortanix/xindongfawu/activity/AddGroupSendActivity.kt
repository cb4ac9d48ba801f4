/*
 * Handles both sides of a group join request, and the "type" extra picks which one. With no type,
 * the button sends a join request with an optional note for the group in "id". Any other type
 * relabels the button "同意" and approves the request whose id is in "id". Either path closes the
 * screen on success.
 */
package com.nortanix.xindongfawu.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient

class AddGroupSendActivity : ActivityBase() {

    /**
     * Means a group id when sending and a verification record id when approving, depending on
     * type.
     */
    lateinit var id: String
    lateinit var type: String

    /**
     * Greeting prefix shown in the hint. It is sent as the note when the user types nothing.
     */
    var remark = "嗨！我是"
    var nick = "嗨！我是"
    override fun initView() {
        id = intent.getStringExtra("id") ?: ""
        type = intent.getStringExtra("type") ?: ""
        remark = intent.getStringExtra("remark") ?: "嗨！我是"
        nick = AppCache.getYFTUserInfoBean()?.name.toString()
        // For example, a user named Li sees the hint "嗨！我是Li", built from the remark and the
        // cached user name.
        findViewById<EditText>(R.id.et_remark).setHint(remark + AppCache.getYFTUserInfoBean()?.name)
        findViewById<EditText>(R.id.et_nick).setHint(nick)
        // A missing "type" extra becomes "" above, so it selects the send-request branch.
        if (type == "") {
            findViewById<TextView>(R.id.tv_send).setOnClickListener {
                val userBean = AppCache.getYFTUserInfoBean()
                // The same loading object is passed to the observer below.
                loading.show()
                RetrofitClient.execute(Api.mRequest.groupMemberAddVerify(
                    hashMapOf(
                        "avatar" to (userBean?.headimg ?: ""),
                        "groupId" to id,
                        "userId" to (AppCache.userId ?: ""),
                        "verifyRemark" to
                                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_remark).text.toString()))
                                    remark
                                else
                                    findViewById<EditText>(R.id.et_remark).text.toString()
                    )
                ), object : BaseObserver<Any?>(loading) {
                    override fun onSuccess(t: Any?) {
                        RxToast.showToast("发送成功，等待审核")
                        // Also closes the earlier AddGroupActivity, so going back skips the join
                        // screen. Any exceptions from either close are ignored.
                        try {
                            RxActivityTool.finishActivity(AddGroupActivity::class.java)
                        } catch (e: Exception) {

                        }
                        try {
                            finish()
                        } catch (e: Exception) {

                        }
                    }
                })
            }
        } else {
            findViewById<TextView>(R.id.tv_send).text = "同意"
            findViewById<TextView>(R.id.tv_send).setOnClickListener {
                // Approves the record in id with the same call AddGroupListActivity uses.
                RetrofitClient.execute(
                    Api.mRequest.passGroupMemberVerify(id),
                    object : BaseObserver<Any?>() {
                        override fun onSuccess(t: Any?) {
                            RxToast.showToast("添加成功")
                            finish()
                        }
                    })
            }
        }

    }


    override fun centerTitle(): String {
        return "验证申请"
    }

    override fun initData() {

    }

    override fun layoutID(): Int {
        return R.layout.activity_add_group_send
    }
}

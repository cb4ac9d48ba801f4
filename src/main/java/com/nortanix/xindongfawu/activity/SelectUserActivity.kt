/*
 * Shows the users returned by `customerUserList` for the `customerId` and `groupId` extras, and
 * lets the user tick several of them. The "完成" button joins the ticked ids into one
 * comma-separated string and posts it with `groupId` to `ydGroupMember`. The activity closes only
 * when that request succeeds.
 */
package com.nortanix.xindongfawu.activity

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.SelectUserAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.SelectUserBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient

class SelectUserActivity : ActivityBase() {

    var adapter = SelectUserAdapter()
    var customerId = ""
    /**
     * `groupId` is filled in `initData` and read later by the right-button handler when it builds
     * the request.
     */
    var groupId = ""
    lateinit var path: String
    lateinit var type: String
    var forwardMessage: IMMessageInfo? = null
    override fun initView() {
        path = intent.getStringExtra("path") ?: ""
        type = intent.getStringExtra("type") ?: ""
        findViewById<RecyclerView>(R.id.rcl_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcl_view).adapter = adapter
        rxTitle?.setRightText("完成")
        rxTitle?.setRightTextVisibility(true)
        rxTitle?.setRightOnClickListener {
            // With no user ticked, the handler only shows a toast and sends no request.
            if (adapter.selectData.size == 0) {
                RxToast.showToast("请选择成员")
                return@setRightOnClickListener
            }
            val iterator = adapter.selectData.iterator()
            var ids = ""
            // Ids are joined in the iteration order of `selectData`, with a comma before each id
            // except the first. For example, ids 7 and 9 become "7,9".
            while (iterator.hasNext()) {
                val element: SelectUserBean = iterator.next()
                if (TextUtils.isEmpty(ids)) {
                    ids += "${element.id}"
                } else {
                    ids += ",${element.id}"
                }

            }
            RetrofitClient.execute(
                Api.mRequest.ydGroupMember(mapOf("ids" to ids, "groupId" to groupId)),
                object : BaseObserver<Any>() {
                    // `finish()` and the success toast run only in `onSuccess`, so a failed
                    // request leaves the screen open.
                    override fun onSuccess(t: Any?) {
                        finish()
                        RxToast.showToast("添加成功")
                    }
                })
        }
    }

    override fun initData() {
        customerId = intent.getStringExtra("customerId") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""
        RetrofitClient.execute(Api.mRequest.customerUserList(customerId, groupId),
            object : BaseObserver<List<SelectUserBean>>() {
                override fun onSuccess(t: List<SelectUserBean>?) {
                    // A null response leaves the list unchanged. Otherwise the users are appended
                    // to whatever the adapter already holds, and the whole list is redrawn.
                    t?.let {
                        adapter.data.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun centerTitle(): String {
        return "添加成员"
    }

    override fun layoutID(): Int {
        return R.layout.activity_select_user
    }
}

/*
 * Lists pending requests to join a group and lets the user approve or refuse each one. The adapter
 * gets two callbacks: the first approves through agree, the second refuses. loadList fetches the
 * requests into groupList, which the adapter shows, and switches between the list and the empty
 * view. The list reloads in onResume, so it is current whenever the screen returns to the front,
 * and it reloads again after each approval.
 */
package com.nortanix.xindongfawu.activity

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.AddGroupAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.AddGroupBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient

class AddGroupListActivity : ActivityBase() {

    /**
     * Group id whose requests are listed. It comes from the intent and can be replaced by a lookup
     * on "accId".
     */
    lateinit var id: String
    /**
     * Backing list for the adapter. loadList clears and refills it in place, then notifies the
     * adapter.
     */
    val groupList = mutableListOf<AddGroupBean>()
    val groupAdapter =
        AddGroupAdapter(object : FetchCallback<AddGroupBean> {
            override fun onSuccess(data: AddGroupBean?) {
                agree(data)
            }

            override fun onFailed(errorCode: Int) {

            }

            override fun onException(exception: Throwable?) {

            }
        }, object : FetchCallback<AddGroupBean> {
            override fun onSuccess(data: AddGroupBean?) {
                // When the request has no id, the elvis return leaves onSuccess before any network
                // call is made.
                RetrofitClient.execute(
                    Api.mRequest.refuseGroupMemberVerify(
                        data?.id ?: return
                    ),
                    object : BaseObserver<Any?>() {
                        // A refusal closes the whole screen instead of reloading the list, unlike
                        // an approval.
                        override fun onSuccess(t: Any?) {
                            finish()
                            RxToast.showToast("已拒绝")
                        }
                    })
            }

            override fun onFailed(errorCode: Int) {

            }

            override fun onException(exception: Throwable?) {

            }
        })

    override fun initView() {
        id = intent.getStringExtra("id") ?: ""
        val accId = intent.getStringExtra("accId")
        // When "accId" matches a cached group, that group's id replaces the intent id. Otherwise
        // the intent id stays, which is "" when neither extra is set.
        if (accId != null) {
            id = AppCache.getGroupById(accId)?.id ?: id
        }

        findViewById<RecyclerView>(R.id.rcl_search).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcl_search).adapter = groupAdapter
        // The adapter is bound to the empty list here. Rows appear only once loadList runs from
        // onResume.
        groupAdapter.setNewInstance(groupList)

    }

    override fun initData() {

    }

    private fun loadList() {
        RetrofitClient.execute(
            Api.mRequest.groupMemberVerifyList(id),
            object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Clearing first drops old rows, so a null result leaves the list empty and
                    // shows the empty view.
                    groupList.clear()
                    val list = t as List<AddGroupBean>?
                    if (list != null) {
                        groupList.addAll(list)
                    }
                    // For example, 3 results show the RecyclerView and hide ll_empty, while 0
                    // results do the reverse.
                    if (groupList.size > 0) {
                        findViewById<RecyclerView>(R.id.rcl_search).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                    } else {
                        findViewById<RecyclerView>(R.id.rcl_search).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                    }
                    groupAdapter.notifyDataSetChanged()
                }
            })
    }


    override fun onResume() {
        super.onResume()
        loadList()
    }

    /**
     * A null request or null id returns early with no call. On success the list reloads, so the
     * approved request drops out while the screen stays open.
     */
    private fun agree(data: AddGroupBean?) {
        RetrofitClient.execute(
            Api.mRequest.passGroupMemberVerify(data?.id ?: return),
            object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    RxToast.showToast("添加成功")
                    loadList()
                }
            })
    }

    override fun centerTitle(): String {
        return "验证申请"
    }

    override fun layoutID(): Int {
        return R.layout.activity_add_group_list
    }
}

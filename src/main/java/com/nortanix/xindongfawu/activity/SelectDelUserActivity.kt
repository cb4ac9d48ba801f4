/*
 * Lets the user pick members to remove from a group chat. The group and customer ids arrive as
 * intent extras, and a group-detail request fills two lists: one for ordinary users and one for
 * pre-sales staff. Each list is shown by its own SelectUserAdapter, and neither includes the
 * current user. Any selection change calls updateRightText, which keeps the title's right button
 * in step with both selections. Tapping that button opens a confirmation dialog naming the chosen
 * members; confirming runs removeMembers, which sends one request per member id, then a single
 * group deletion request, and on success returns result code 1 and closes.
 */
package com.nortanix.xindongfawu.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.SelectUserAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean
import com.nortanix.xindongfawu.bean.SelectUserBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver

/**
 * Holds two independent adapters whose selectData sets are always read together: the button label,
 * the dialog text and the removal requests all combine both.
 */
class SelectDelUserActivity : ActivityBase() {
    var adapter: SelectUserAdapter = SelectUserAdapter()
    var sellAdapter: SelectUserAdapter = SelectUserAdapter()

    lateinit var type: String
    lateinit var path: String
    var forwardMessage: IMMessageInfo? = null

    /**
     * Loads the group detail and splits it into the member list (adapter) and the pre-sales list
     * (sellAdapter).
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Both ids fall back to empty strings when the extra is missing, so groupId is never null
        // when passed to the detail and deletion requests.
        customerId = intent.getStringExtra("customerId") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""

        RetrofitClient.execute(
            Api.mRequest.ydGroupQueryDetail(
                groupId, AppCache.userId
            ), object : BaseObserver<ChatGroupDetailBean?>() {
                override fun onSuccess(t: ChatGroupDetailBean?) {
                    if (t?.ydUsersList != null) {
                        for (i in t.ydUsersList) {
                            // Comparing with AppCache.userId keeps the current user out of the
                            // removable list, so nobody can select themselves.
                            if (i?.userId != AppCache.userId) {
                                adapter.data.add(
                                    SelectUserBean(
                                        "",
                                        i?.avatar ?: "",
                                        i?.createTime ?: "",
                                        i?.userId ?: "",
                                        "",
                                        1,
                                        i?.groupId ?: "",
                                        i?.userId ?: "",
                                        "",
                                        1,
                                        "",
                                        "",
                                        i?.nickname ?: "",
                                        "",
                                        i?.updateTime ?: "",
                                        null
                                    )
                                )
                            }
                        }
                    }

                    // Same mapping as above, but into the pre-sales adapter; the lists are kept
                    // apart so each can show its own count.
                    if (t?.ydSellUsersList != null) {
                        for (i in t.ydSellUsersList) {
                            if (i?.userId != AppCache.userId) {
                                sellAdapter.data.add(
                                    SelectUserBean(
                                        "",
                                        i?.avatar ?: "",
                                        i?.createTime ?: "",
                                        i?.userId ?: "",
                                        "",
                                        1,
                                        i?.groupId ?: "",
                                        i?.userId ?: "",
                                        "",
                                        1,
                                        "",
                                        "",
                                        i?.nickname ?: "",
                                        "",
                                        i?.updateTime ?: "",
                                        null
                                    )
                                )
                            }
                        }
                    }
                    // The empty layout shows only when both filtered lists are empty, for example
                    // when the viewer was the only member returned; the Done button is hidden
                    // then, since nothing can be selected.
                    if (adapter.data.size == 0 && sellAdapter.data.size == 0) {
                        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                        rxTitle?.setRightTextVisibility(false)
                        findViewById<TextView>(R.id.tvHint).text = "暂无数据"
                    } else {
                        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                        rxTitle?.setRightTextVisibility(true)
                    }

                    // Counts are taken after filtering, e.g. a group of 4 users including the
                    // viewer shows 用户·3.
                    findViewById<TextView>(R.id.tvUserCount).text = "用户·" + adapter.data.size
                    findViewById<TextView>(R.id.tvCount).text = "售前列表·" + sellAdapter.data.size
                    // Both adapters are refreshed whole because items were appended straight into
                    // their data lists.
                    adapter.notifyDataSetChanged()
                    sellAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Sets up both RecyclerViews and the title's right button, which starts grey with the plain
     * label until something is selected.
     */
    override fun initView() {
        path = intent.getStringExtra("path") ?: ""
        type = intent.getStringExtra("type") ?: ""
        ;
        findViewById<RecyclerView>(R.id.rcl_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcl_view).adapter = adapter
        findViewById<RecyclerView>(R.id.rcl_view2).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcl_view2).adapter = sellAdapter

        rxTitle?.rightText = "完成"
        rxTitle?.setRightTextVisibility(true)
        rxTitle?.rightTextView?.setBackgroundResource(R.drawable.bg_f2f3f5_corner_2dp)
        rxTitle?.setRightTextColor(resources.getColor(com.nortanix.yifatong.R.color.color_a6adb6))
        rxTitle?.setRightOnClickListener {
            // With nothing selected in either list, only a toast is shown and no dialog opens.
            if (adapter.selectData.size == 0 && sellAdapter.selectData.size == 0) {
                RxToast.showToast("请选择成员")
                return@setRightOnClickListener
            }
            val rxDialog =
                RxDialogSureCancel(this@SelectDelUserActivity)
            rxDialog.sureView.setOnClickListener { rxDialog.cancel() }
            rxDialog.cancelView.setOnClickListener {
                rxDialog.cancel()
                removeMembers()
            }
            // Each selected nickname is followed by 、; a member without a nickname adds blank
            // spaces instead, so the separator count still matches the selection.
            var content = ""
            for (selectUserBean in adapter.selectData) {
                if (!TextUtils.isEmpty(selectUserBean.nickname)) {
                    content += selectUserBean.nickname + "、"
                } else {
                    content += "  、"
                }
            }
            var content2 = ""
            for (selectUserBean in sellAdapter.selectData) {
                if (!TextUtils.isEmpty(selectUserBean.nickname)) {
                    content2 += selectUserBean.nickname + "、"
                } else {
                    content2 += " 、"
                }
            }
            // Strips the trailing 、 from each list that has entries, e.g. nicknames A and B give
            // A、B、 and then A、B. substring is only called on a string that received at least one
            // entry, and the two lists are joined by a comma when both are non-empty.
            if (adapter.selectData.size > 0 && sellAdapter.selectData.size > 0) {
                content = content.substring(0, content.length - 1)
                content2 = content2.substring(0, content2.length - 1)
                rxDialog.setContent("确定要移出群成员$content,$content2？")
            } else if (adapter.selectData.size > 0) {
                content = content.substring(0, content.length - 1)
                rxDialog.setContent("确定要移出群成员$content?")
            } else if (sellAdapter.selectData.size > 0) {
                content2 = content2.substring(0, content2.length - 1)
                rxDialog.setContent("确定要移出群成员$content2?")
            }
            rxDialog.setTitle("")
            // The left ("cancel") button confirms, the right ("sure") button dismisses
            rxDialog.cancelView.text = "确定"
            rxDialog.sureView.text = "取消"
            rxDialog.cancelView.setTextColor(resources.getColor(com.nortanix.yifatong.R.color.color_4C75FA))
            rxDialog.show()
        }

        // Both listeners share one handler, so the label always counts the two selections
        // together.
        adapter.setlistener { updateRightText() }
        sellAdapter.setlistener { updateRightText() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateRightText() {
        // E.g. 2 users and 1 pre-sales member selected give 完成3 on a blue background; dropping
        // back to zero restores the grey style set in initView.
        val totalSelected = adapter.selectData.size + sellAdapter.selectData.size
        if (totalSelected > 0) {
            rxTitle?.rightText = "完成$totalSelected"
            rxTitle?.rightTextView?.setBackgroundResource(R.drawable.bg_blue_corner_2dp)
            rxTitle?.setRightTextColor(resources.getColor(R.color.white))
        } else {
            rxTitle?.rightText = "完成"
            rxTitle?.rightTextView?.setBackgroundResource(R.drawable.bg_f2f3f5_corner_2dp)
            rxTitle?.setRightTextColor(resources.getColor(com.nortanix.yifatong.R.color.color_a6adb6))
        }
    }

    override fun layoutID(): Int {
        return R.layout.activity_select_user
    }

    var customerId = ""
    var groupId = ""
    var accId = ""
    override fun centerTitle(): String {
        return "移除成员"
    }

    /**
     * Merges both selections into one list, fires a per-member request for each non-null id, then
     * removes all of them from the group in one call.
     */
    private fun removeMembers() {
        val selectMembers = ArrayList<SelectUserBean>()
        selectMembers.addAll(adapter.selectData)
        selectMembers.addAll(sellAdapter.selectData)

        // Builds a comma-separated id list: ids x, y, z become x,y,z, with no leading comma
        // because the first id is appended bare.
        var membersIds = ""
        for (selectUserBean in selectMembers) {
            if (TextUtils.isEmpty(membersIds)) {
                membersIds += selectUserBean.id
            } else {
                membersIds += "," + selectUserBean.id
            }
            val userId = selectUserBean.id
            if (userId != null) {
                // These calls are not awaited and their results are ignored; the group deletion
                // below is sent whatever their outcome.
                RetrofitClient.execute(Api.mYFTRequest.userAddDel(userId), object :
                    YFTObserver<Any?>() {
                    override fun onSuccess(t: Any?) {
                    }
                })
            }
        }
        // Sent once, after the loop, with every selected id and the groupId read in initData.
        RetrofitClient.execute(
            Api.mRequest.deleteGroupMember(membersIds, groupId),
            object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Result code 1 signals the calling screen that members were removed; finish
                    // runs only here, so a failed request leaves this screen open.
                    setResult(1)
                    finish()
                    RxToast.showToast("删除成功")
                }
            })
    }
}

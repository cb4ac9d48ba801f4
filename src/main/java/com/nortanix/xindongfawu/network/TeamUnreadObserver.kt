/*
 * Counts a group's pending membership verification requests, but only for a user who leads that
 * group. The group detail is searched for the current user's entry, and a positive leader value
 * starts the request for the verification list.
 */
package com.nortanix.xindongfawu.network

import android.util.Log
import com.google.gson.Gson
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.bean.AddGroupBean
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean

class TeamUnreadObserver(
    private val groupId: String,
    private val fetchCallback: FetchCallback<Int>
) : BaseObserver<ChatGroupDetailBean>() {

    override fun onSuccess(data: ChatGroupDetailBean?) {
        data?.ydUsersList?.forEach {
            if (it?.userId == AppCache.userId) {
                if (it?.leader != null && it.leader!! > 0) {
                    // Uses the id of the group cached in AppCache. If no cached group or id is
                    // found, nothing is sent.
                    AppCache.getGroupById(groupId)?.id?.let {
                        RetrofitClient.execute(Api.mRequest.groupMemberVerifyList(it), object :
                            BaseObserver<List<AddGroupBean>>() {
                            override fun onSuccess(t: List<AddGroupBean>?) {
                                Log.e("zrb", Gson().toJson(t))
                                // A null list leaves the callback uncalled.
                                if (t != null) {
                                    // count requests still waiting for verification
                                    var num = 0
                                    for (bean in t) {
                                        // Only state 0 counts, so states 0, 1, 0 give 2.
                                        if (bean.verifyState == 0) {
                                            ++num
                                        }
                                    }
                                    fetchCallback.onSuccess(num)
                                }
                            }
                        })

                    }
                }
            }
        }
    }
}

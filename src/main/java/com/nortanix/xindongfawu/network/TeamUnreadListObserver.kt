/*
 * Checks a group's detail to see whether the current user leads the group. If so, it fetches that
 * group's membership verification requests and hands the list to the callback unchanged. The
 * second request starts only inside the first one's success handler.
 */
package com.nortanix.xindongfawu.network

import android.util.Log
import com.google.gson.Gson
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.bean.AddGroupBean
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean

class TeamUnreadListObserver(
    private val groundId: String,
    private val callback: FetchCallback<List<Any>>
) : BaseObserver<ChatGroupDetailBean>() {
    override fun onSuccess(data: ChatGroupDetailBean?) {
        data?.ydUsersList?.forEach {
            if (it?.userId == AppCache.userId) {
                // Only a leader value above zero starts the fetch. Otherwise the callback is never
                // called.
                if (it?.leader != null && it?.leader!! > 0) {
                    RetrofitClient.execute(
                        Api.mRequest.groupMemberVerifyList(groundId),
                        object : BaseObserver<List<AddGroupBean>>() {
                            override fun onSuccess(t: List<AddGroupBean>?) {
                                Log.e("zrb", Gson().toJson(t))
                                callback.onSuccess(t)
                            }
                        }
                    )
                }
            }
        }
    }
}

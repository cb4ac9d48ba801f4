/*
 * Reads the do-not-disturb flag from a group detail reply and passes it to fetchCallback, or 0
 * when the reply, its session or the flag is null.
 */
package com.nortanix.xindongfawu.network

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean

class DisturbObserver(
    private val fetchCallback: FetchCallback<Int>
) : BaseObserver<ChatGroupDetailBean>() {
    override fun onSuccess(t: ChatGroupDetailBean?) {
        val ydTalkSession = t?.ydTalkSession
        val isDisturb = ydTalkSession?.isDisturb ?: 0
        fetchCallback.onSuccess(isDisturb)
    }
}

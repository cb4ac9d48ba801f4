/*
 * Passes the result of a revoke request on to a chat-kit callback, and on success only also posts
 * an event through EventBus.
 */
package com.nortanix.xindongfawu.network

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.base.event.RevokeFilterEvent

import org.greenrobot.eventbus.EventBus

class RevokeMessageObserver(
    private val fetchCallback: FetchCallback<Void>,
    private val messageData: IMMessageInfo
) : BaseObserver<Any>() {

    override fun onSuccess(data: Any?) {
        fetchCallback.onSuccess(null)
        EventBus.getDefault()
            .post(RevokeFilterEvent(messageData.message.sessionId ?: "", messageData.message))
    }

    override fun onFail(e: Throwable) {
        super.onFail(e)
        // The base failure handling runs first, and the callback then gets code 0 whatever the
        // error was.
        fetchCallback.onFailed(0)
    }
}

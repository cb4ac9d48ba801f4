/*
 * Observer for a request whose success handling does nothing.
 */
package com.nortanix.xindongfawu.network

/**
 *  单聊消息标记已读
 */
class MarkP2PReadObserver (
):BaseObserver<Any>() {
    /**
     * The response is ignored and no state changes.
     */
    override fun onSuccess(t: Any?) {


    }
}

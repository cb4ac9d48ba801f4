/*
 * Holds one ChatMessageListener; call initSDK before reading listener, which is lateinit.
 */
package com.netease.yunxin.kit.chatkit.ui

object ChatMessageRepo {
    lateinit var listener: ChatMessageListener

    fun initSDK(listener: ChatMessageListener) {
        this.listener = listener
    }

}

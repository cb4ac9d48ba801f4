package com.netease.yunxin.kit.chatkit.ui.common

/**
 * Result of a chat call that only reports success, such as a read-receipt detail or a pin time.
 */
interface ChatCallback<T> {
    fun onSuccess(param: T)
}

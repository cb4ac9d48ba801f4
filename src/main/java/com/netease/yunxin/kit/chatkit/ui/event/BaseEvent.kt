/*
 * Open base event carrying a mutable session id for subclasses like SendReceiptEvent.
 */
package com.netease.yunxin.kit.chatkit.ui.event

open class BaseEvent(var mSessionId: String)

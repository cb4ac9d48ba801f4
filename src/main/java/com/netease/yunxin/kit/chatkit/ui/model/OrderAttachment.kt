/*
 * Order message attachment whose JSON is Gson's serialization of its three fields, ignoring the
 * send flag.
 */
package com.netease.yunxin.kit.chatkit.ui.model

import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * 自定义订单消息附件类
 */
class OrderAttachment(
    var businessId: String? = null,
    var linkTitle: String? = null,
    var linkSummary: String? = null
) : MsgAttachment {

    override fun toJson(send: Boolean): String {
        return Gson().toJson(this)
    }

}

package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 消息模块对外方法
 * 发送消息
 */
class SendMessageEvent(
    var message: IMMessage?,
    var resend: Boolean,
)

package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.nimlib.sdk.msg.model.CustomNotification

/**
 * 消息模块对外方法
 * 发送输入状态通知
 */
class SendInputNotificationEvent(
    var command: CustomNotification,
)

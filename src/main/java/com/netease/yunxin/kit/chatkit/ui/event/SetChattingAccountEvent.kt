package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * 消息模块对外方法
 * 初始化会话
 */
class SetChattingAccountEvent(
    var mSessionId: String,
    var mSessionType: SessionTypeEnum,
)

package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean

/**
 * 消息模块对外方法
 * 撤回消息
 */
class RevokeMessageEvent(
    var messageBean: ChatMessageBean,
)

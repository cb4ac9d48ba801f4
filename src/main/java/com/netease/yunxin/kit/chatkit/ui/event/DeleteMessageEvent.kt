package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

/**
 * 消息模块对外方法
 * 删除消息
 */
class DeleteMessageEvent(
    var messageInfo: IMMessageInfo,
)

package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 消息模块对外方法
 * 下载消息附件
 */
class DownloadMessageAttachmentEvent(
    var message: IMMessage,
    var thumb: Boolean,
    var callback: Any,
)

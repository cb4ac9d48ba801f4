package com.netease.yunxin.kit.chatkit.ui.model

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

/**
 * One row of the chat list. revoked and readCount hold what arrives later over the socket
 * (revoke and read-count events); a null readCount means the message's own count is shown.
 */
class ChatMessageBean(var messageData: IMMessageInfo) {
    var revoked = false
    var readCount: Int? = null
}

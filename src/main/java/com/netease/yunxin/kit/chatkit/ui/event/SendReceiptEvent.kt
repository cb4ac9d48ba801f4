/*
 * Event carrying a message to send a receipt for, within BaseEvent's session.
 */
package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.nimlib.sdk.msg.model.IMMessage

class SendReceiptEvent(
    mSessionId: String,
    var message: IMMessage,
) : BaseEvent(mSessionId)

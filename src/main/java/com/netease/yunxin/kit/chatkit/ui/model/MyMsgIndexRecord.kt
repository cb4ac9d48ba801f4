package com.netease.yunxin.kit.chatkit.ui.model

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.search.model.MsgIndexRecord
import com.netease.nimlib.search.model.NIMIndexRecord

/**
 * A search hit over the app's own message store, which already holds the message.
 */
class MyMsgIndexRecord(record: NIMIndexRecord, keyword: String, private val imMessage: IMMessage) :
    MsgIndexRecord(record, keyword) {

    override fun getMessage(): IMMessage {
        return imMessage
    }
}

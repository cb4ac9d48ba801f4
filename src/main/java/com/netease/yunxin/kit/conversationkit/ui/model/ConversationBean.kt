package com.netease.yunxin.kit.conversationkit.ui.model

import com.netease.yunxin.kit.common.ui.viewholder.BaseBean
import com.nortanix.base.model.ConversationInfoImpl

/**
 * One row of the conversation list. It travels as JSON in OpenActivityEvent, and two beans of
 * the same conversation (contactId) are equal, so a HashSet holds each group once.
 */
class ConversationBean(val infoData: ConversationInfoImpl, viewType: Int) : BaseBean() {

    init {
        this.viewType = viewType
    }

    override fun equals(other: Any?): Boolean {
        return other is ConversationBean && other.infoData.contactId == infoData.contactId
    }

    override fun hashCode(): Int {
        return infoData.contactId?.hashCode() ?: 0
    }

    companion object {
        const val P2P = 1
        const val TEAM = 2
    }
}

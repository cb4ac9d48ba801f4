/*
 * Query event: optional ordering comparator, reference conversation and result limit, all
 * nullable.
 */
package com.netease.yunxin.kit.conversationkit.ui.event

import com.nortanix.base.model.ConversationInfoImpl

import java.util.Comparator

class QueryConversation(
    var comparator: Comparator<ConversationInfoImpl>?,
    var data: ConversationInfoImpl?,
    var limit: Int?
)

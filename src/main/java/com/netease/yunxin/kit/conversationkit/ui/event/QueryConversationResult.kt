/*
 * Query result: matched conversations plus an optional single conversation.
 */
package com.netease.yunxin.kit.conversationkit.ui.event

import com.nortanix.base.model.ConversationInfoImpl

class QueryConversationResult(
    val params: List<ConversationInfoImpl>,
    val data: ConversationInfoImpl?
)

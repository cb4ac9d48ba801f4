/*
 * Holds a chat event's nullable ids, call and talk types, status and read count, plus a
 * TalkHistoryBean payload.
 */
package com.nortanix.xindongfawu.bean.sokcet

import com.nortanix.xindongfawu.bean.TalkHistoryBean

data class EventTalkBean(
        val sender_id: String?,
        val receiver_id: String?,
        val record_id: String?,
        val skill_id: String?,
        val customer_id: String?,
        val call_type: String?,
        val talk_type: String?,
        val agent_id: String?,
        val status: String?,
        val readCount: Int?,
        val data: TalkHistoryBean?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var groupId: String = ""
}

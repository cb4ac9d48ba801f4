/*
 * Holds one message's sender, content, message type, optional FileBean, profile and group details.
 */
package com.nortanix.xindongfawu.bean.sokcet

import com.nortanix.xindongfawu.bean.FileBean

/**
 * Every field is nullable, so readers must handle each one being absent.
 */
data class EventTalkChildBean(
        val userId: String?,
        val content: String?,
        val msgType: String?,
        val file: FileBean?,
        val avatar: String?,
        val nickname: String?,
        val talkType: String?,

        //群聊
        val groupName: String?,
        val groupAvatar: String?,

        val createTime: String?,
        val agentServiceId: String?
)

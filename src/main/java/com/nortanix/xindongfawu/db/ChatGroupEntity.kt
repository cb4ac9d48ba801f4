package com.nortanix.xindongfawu.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the supplied id and it is never generated, so callers must set it, and
 * inserting an existing id replaces the stored row.
 */
@Entity(tableName = "chat_group")
data class ChatGroupEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String = "",

    val address: String?,
    val avatar: String?,
    val channel: Int?,
    val contactsName: String?,
    val contactsPhone: String?,
    val createTime: String?,
    val creatorId: String?,
    val customerId: String?,
    val customerName: String?,
    val dismissedTime: String?,
    val exclusiveAgent: String?,
    val exclusiveAgentName: String?,
    val groupName: String?,
    val isDismiss: String?,
    val isMute: String?,
    val isDisturb: Int?,//0免打扰1正常
    val isOvert: String?,
    val lastTime: String?,
    val maxNum: Int?,
    val msgText: String?,
    val profile: String?,
    val skillsId: String?,
    val skillsId_dictText: String?,
    val unread_num: String?,
    val updateTime: String?
)

/*
 * Stores one chat message as a row of the chat_room table, keyed by its string id, with nearly
 * every column nullable so that sparse records still load. Only content and customerId can be
 * changed after construction.
 */
package com.nortanix.xindongfawu.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * As a data class, its equals, hashCode and copy use only the constructor columns, so the attached
 * file never affects equality.
 */
@Entity(tableName = "chat_room")
data class ChatRoomEntity(
    @PrimaryKey val id: String,
    val agentServiceId: String?,
    val calltype: Int?,
    val channel: Int?,
    val codeBlock: String?,
    var content: String?,
    val createTime: String?,
    var customerId: String?,
    val forward: String?,
    val groupAvatar: String?,
    val groupName: String?,
    val invite: String?,
    val isAgentMes: Int?,
    val isMark: Int?,
    val isRead: Int?,
    val isRevoke: Int?,
    val isTransfer: String?,
    val linkImage: String?,
    val linkSummary: String?,
    val linkTitle: String?,
    val linkUrl: String?,
    val login: String?,
    val msgType: Int?,
    val quoteId: String?,
    val receiverId: String?,
    val recordId: String?,
    val sendName: String?,
    val skillId: String?,
    val talkType: Int?,
    val updateTime: String?,
    val uploadId: String?,
    val userAvatar: String?,
    val userId: String?,
    val vote: String?,
    val warnUsers: String?,
    val businessId: String?,
    val isAck: Int?,
    val readCount: Int?
) {
    /**
     * Room neither stores nor loads this field, so it stays null until code sets it after a query.
     */
    @Ignore
    var file: ChatRoomFileEntity? = null

}

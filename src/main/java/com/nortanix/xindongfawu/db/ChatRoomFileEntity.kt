/*
 * Defines one row of the chat_record_file table, holding one message attachment keyed by its own
 * id. DBUtils.insertChatFile fills parentId with the id of the message that carries the
 * attachment.
 */
package com.nortanix.xindongfawu.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_record_file")
data class ChatRoomFileEntity(@PrimaryKey val id:String,
                              val createTime: String?,
                              val drive: Int?,
                              val fileUrl: String?,
                              val isDelete: Int?,
                              val originalName: String?,
                              val path: String?,
                              val recordId: String?,
                              val size: Int?,
                              val source: Int?,
                              val suffix: String?,
                              val type: Int?,
                              val duration: Int?,
                              val url: String?,
                              val userId: String?,
                              val parentId:String?){
    /**
     * This is declared in the body rather than the constructor, so every new instance starts as an
     * empty string, and equals, hashCode and copy ignore it.
     */
    var localUrl:String = ""
}

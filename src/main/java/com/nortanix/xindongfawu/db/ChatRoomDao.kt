/*
 * Declares Room access to chat_room messages: inserts, lookup and deletion by backendid, and
 * per-session lists ordered oldest first by createdat, each capped at 1000 rows.
 */
package com.nortanix.xindongfawu.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ChatRoomDao {

    @Insert
    fun insert(chat: ChatRoomEntity)

    @Insert
    fun insertAll(chats: List<ChatRoomEntity>)

    @Query("select * from chat_room where backendid=:id limit 1000")
    fun getOne(id: String): ChatRoomEntity?

    @Query("select * from chat_room where sessionid=:sessionId order by createdat ASC limit 1000")
    fun getFileListByIdAll(sessionId : String): List<ChatRoomEntity>

    /**
     * keys is wrapped in % wildcards, so any msgbody containing it as a substring matches.
     */
    @Query("select * from chat_room where sessionid=:sessionId and (msgbody like '%'||:keys||'%') order by createdat ASC limit 1000")
    fun getListByKeys(keys: String, sessionId : String): List<ChatRoomEntity>

    /**
     * Substring matching means any sending_status containing 4, 1 or 0, such as 10, is included.
     */
    @Query("select * from chat_room where sessionid=:sessionId and (sending_status LIKE '%4%' or sending_status LIKE '%1%' or sending_status LIKE '%0%') order by createdat ASC limit 1000")
    fun getFileListById(sessionId : String): List<ChatRoomEntity>

    @Query("select * from chat_room where sessionid=:sessionId and (sending_status =3) order by createdat ASC limit 1000")
    fun getErrorList(sessionId : String): List<ChatRoomEntity>

    @Query("delete from chat_room where backendid=:id")
    fun deleteById(id : String)
}

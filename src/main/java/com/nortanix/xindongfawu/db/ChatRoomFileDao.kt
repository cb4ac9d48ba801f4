package com.nortanix.xindongfawu.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChatRoomFileDao {
    /**
     * The result is nullable, so callers must handle a missing file. id is the id of the message
     * the file came with (parentId), as DBUtils passes it.
     */
    @Query("SELECT * FROM chat_record_file WHERE parentId = :id")
    fun getOne(id: String): ChatRoomFileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chats: ChatRoomFileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chats: MutableList<ChatRoomFileEntity>)
}

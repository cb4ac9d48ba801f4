package com.nortanix.xindongfawu.db

interface ChatRoomFileDao {
    /**
     * The result is nullable, so callers must handle a missing file.
     */
    fun getOne(id: String): ChatRoomFileEntity?

    fun insert(chats: ChatRoomFileEntity)

    fun insertAll(chats: MutableList<ChatRoomFileEntity>)
}

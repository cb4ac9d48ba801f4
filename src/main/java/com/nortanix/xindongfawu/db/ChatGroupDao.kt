/*
 * Declares Room access to the chat_group table: single or list inserts, primary-key updates, a
 * lookup by id and a row count.
 */
package com.nortanix.xindongfawu.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatGroupDao {

    @Insert
    fun insert(group: ChatGroupEntity)

    @Insert
    fun insert(groups: List<ChatGroupEntity>)

    @Insert
    fun insertAll(groups: List<ChatGroupEntity>)

    @Update
    fun update(group: ChatGroupEntity)

    @Update
    fun update(groups: List<ChatGroupEntity>)


    /**
     * Returns null when no row has this id.
     */
    @Query("select * from chat_group where id=:id limit 1000")
    fun getOne(id: String): ChatGroupEntity?


    @Query("SELECT COUNT(id) FROM chat_group")
    fun getCount() : Int
}

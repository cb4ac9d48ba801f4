package com.nortanix.xindongfawu.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatGroupDao {

    /**
     * An id that is already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: ChatGroupEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(words: List<ChatGroupEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(words: List<ChatGroupEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(word: ChatGroupEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(words: List<ChatGroupEntity>)


    /**
     * Returns null when no row has this id.
     */
    @Query("select * from chat_group where id=:id limit 1000")
    fun getOne(id: String): ChatGroupEntity?


    @Query("SELECT COUNT(id) FROM chat_group")
    fun getCount() : Int
}

/*
 * Defines the Room database for chat groups, messages and message attachments, and hands out one
 * shared instance per process. That instance is built on the first getInstance call and reused
 * after that.
 */
package com.nortanix.xindongfawu.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Paired with fallbackToDestructiveMigration below, raising the version drops and rebuilds these
 * tables instead of migrating them.
 */
@Database(entities = [ChatGroupEntity::class,ChatRoomEntity::class,ChatRoomFileEntity::class],version = 2,exportSchema = false)
abstract class ChatDB :RoomDatabase(){
    abstract fun ChatGroupDao():ChatGroupDao
    abstract fun ChatRoomDao():ChatRoomDao
    abstract fun ChatRoomFileDao():ChatRoomFileDao

    companion object{
        private const val DB_NAME="yft_chat.db"
        @Volatile
        private var instantce:ChatDB ?=null

        fun getInstance(context: Context):ChatDB?{
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from building two databases.
            if (instantce ==null){
                synchronized(ChatDB::class.java){
                    if (instantce==null){
                        instantce=createInstance(context)
                    }
                }
            }
            return instantce
        }
        private fun createInstance(context: Context): ChatDB {
            // The application context keeps the database from holding an Activity. Main-thread
            // queries are allowed, so the DBUtils calls may block the UI thread.
            return Room.databaseBuilder(context.applicationContext,ChatDB::class.java, DB_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build()

        }
    }
}

/*
 * Writes ChatRoomFileEntity rows into chat_record_file and reads one back. Both insert methods
 * share one statement that replaces any row with the same id, and each runs in its own transaction
 * on the shared database. getOne maps, column by column, the first row whose parentId equals its
 * argument into a new entity. Nullable fields become SQL NULL on write and null on read; localUrl
 * is the exception, read directly and set after construction.
 */
package com.nortanix.xindongfawu.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

/**
 * The implementation of ChatRoomFileDao in the form Room's annotation processor gives it, written
 * here because the build runs no annotation processor.
 */
public final class ChatRoomFileDao_Impl implements ChatRoomFileDao {
    /**
     * The database whose connection, transactions and statement pool the adapter and queries use.
     */
    private final RoomDatabase __db;

    /**
     * Built once per DAO, so its compiled insert statement is prepared once and reused across
     * calls.
     */
    private final EntityInsertionAdapter<ChatRoomFileEntity> __insertionAdapterOfChatRoomFileEntity;

    public ChatRoomFileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatRoomFileEntity = new EntityInsertionAdapter<ChatRoomFileEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row with the same id and inserts the new one, so
                // saving a file twice leaves one row holding the latest values. bind must fill the
                // seventeen positional placeholders in exactly this column order.
                return "INSERT OR REPLACE INTO `chat_record_file` (`id`,`createTime`,`drive`,`fileUrl`,`isDelete`,`originalName`,`path`,`recordId`,`size`,`source`,`suffix`,`type`,`duration`,`url`,`userId`,`parentId`,`localUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatRoomFileEntity value) {
                // Placeholder indexes follow the column list: 1 is id and 17 is localUrl. id is
                // NOT NULL with no default, so a null id aborts the insert even under OR REPLACE.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreateTime());
                }
                // Integer fields are widened to long for bindLong, and a null Integer becomes NULL
                // rather than 0.
                if (value.getDrive() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getDrive());
                }
                if (value.getFileUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileUrl());
                }
                if (value.isDelete() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.isDelete());
                }
                if (value.getOriginalName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOriginalName());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPath());
                }
                if (value.getRecordId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRecordId());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getSize());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSource());
                }
                if (value.getSuffix() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSuffix());
                }
                if (value.getType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getType());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getDuration());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUrl());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getUserId());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getParentId());
                }
                // localUrl is also NOT NULL with no default, so a null here makes SQLite abort the
                // insert.
                if (value.getLocalUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLocalUrl());
                }
            }
        };
    }

    @Override
    public void insert(final ChatRoomFileEntity chats) {
        // Refuses to run on a coroutine context inherited from a suspending transaction, where
        // this blocking call would use a different connection.
        __db.assertNotSuspendingTransaction();
        // The change is kept only if setTransactionSuccessful runs before endTransaction; if
        // insert throws, endTransaction in finally rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatRoomFileEntity.insert(chats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<ChatRoomFileEntity> chats) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows share one transaction, so one failing row rolls back the whole list. An
            // empty list commits with no change.
            __insertionAdapterOfChatRoomFileEntity.insert(chats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ChatRoomFileEntity getOne(final String id) {
        // The argument is matched against parentId, not id. If several rows share that parentId,
        // only the first one the cursor returns is used, and the query fixes no order.
        final String _sql = "SELECT * FROM chat_record_file WHERE parentId = ?";
        // The statement comes from Room's pool with one argument slot and is released in finally
        // so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument binds NULL, and parentId = NULL is never true in SQL, so getOne(null)
        // always returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; it is read and closed inside
        // this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once by name; getColumnIndexOrThrow throws if the table lacks
            // any listed column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "drive");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
            final ChatRoomFileEntity _result;
            if (_cursor.moveToFirst()) {
                // Each column is tested with isNull first because getInt returns 0 on NULL, which
                // would make a missing size or duration look like zero.
                final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                final String _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime);
                final Integer _tmpDrive = _cursor.isNull(_cursorIndexOfDrive) ? null : _cursor.getInt(_cursorIndexOfDrive);
                final String _tmpFileUrl = _cursor.isNull(_cursorIndexOfFileUrl) ? null : _cursor.getString(_cursorIndexOfFileUrl);
                final Integer _tmpIsDelete = _cursor.isNull(_cursorIndexOfIsDelete) ? null : _cursor.getInt(_cursorIndexOfIsDelete);
                final String _tmpOriginalName = _cursor.isNull(_cursorIndexOfOriginalName) ? null : _cursor.getString(_cursorIndexOfOriginalName);
                final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                final String _tmpRecordId = _cursor.isNull(_cursorIndexOfRecordId) ? null : _cursor.getString(_cursorIndexOfRecordId);
                final Integer _tmpSize = _cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getInt(_cursorIndexOfSize);
                final Integer _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getInt(_cursorIndexOfSource);
                final String _tmpSuffix = _cursor.isNull(_cursorIndexOfSuffix) ? null : _cursor.getString(_cursorIndexOfSuffix);
                final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
                final Integer _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getInt(_cursorIndexOfDuration);
                final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                final String _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                // The constructor takes sixteen values, so localUrl is set after construction.
                _result = new ChatRoomFileEntity(_tmpId,_tmpCreateTime,_tmpDrive,_tmpFileUrl,_tmpIsDelete,_tmpOriginalName,_tmpPath,_tmpRecordId,_tmpSize,_tmpSource,_tmpSuffix,_tmpType,_tmpDuration,_tmpUrl,_tmpUserId,_tmpParentId);
                // Read without an isNull check, relying on the column's NOT NULL constraint.
                _result.setLocalUrl(_cursor.getString(_cursorIndexOfLocalUrl));
            } else {
                // No matching row gives null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every field is a String or an Integer.
        return Collections.emptyList();
    }
}

/*
 * Builds the SQLite open helper behind ChatDB. Its delegate creates the three chat tables and
 * Room's master table, drops them when a destructive migration is chosen, and records the opened
 * database for the invalidation tracker. TABLES is shared by dropAllTables, clearAllTables and the
 * tracker, so a new entity table belongs both there and in createAllTables. Each DAO getter lazily
 * builds one implementation that all callers then share.
 */
package com.nortanix.xindongfawu.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of ChatDB in the form Room's annotation processor gives it; the build runs no
 * annotation processor, so it is written here. Room.databaseBuilder finds it by name.
 */
public final class ChatDB_Impl extends ChatDB {
    /**
     * The DAO fields are volatile and read outside the lock, so no thread sees a DAO before its
     * construction has finished.
     */
    private volatile ChatGroupDao _chatGroupDao;
    private volatile ChatRoomDao _chatRoomDao;
    private volatile ChatRoomFileDao _chatRoomFileDao;

    /**
     * Names the tables that are dropped, cleared and observed. A table created below but missing
     * here is skipped by all three.
     */
    private static final String[] TABLES = {"chat_group", "chat_room", "chat_record_file"};

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 2 is the schema version the SQLite helper compares with the file's stored
        // version. A new file runs createAllTables; an older one goes through ChatDB's migration
        // rules, which with no migrations means dropAllTables and then createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets createAllTables run again over a file where some table
                // already exists without failing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_group` (`id` TEXT NOT NULL, `address` TEXT, `avatar` TEXT, `channel` INTEGER, `contactsName` TEXT, `contactsPhone` TEXT, `createTime` TEXT, `creatorId` TEXT, `customerId` TEXT, `customerName` TEXT, `dismissedTime` TEXT, `exclusiveAgent` TEXT, `exclusiveAgentName` TEXT, `groupName` TEXT, `isDismiss` TEXT, `isMute` TEXT, `isDisturb` INTEGER, `isOvert` TEXT, `lastTime` TEXT, `maxNum` INTEGER, `msgText` TEXT, `profile` TEXT, `skillsId` TEXT, `skillsId_dictText` TEXT, `unread_num` TEXT, `updateTime` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room` (`id` TEXT NOT NULL, `agentServiceId` TEXT, `calltype` INTEGER, `channel` INTEGER, `codeBlock` TEXT, `content` TEXT, `createTime` TEXT, `customerId` TEXT, `forward` TEXT, `groupAvatar` TEXT, `groupName` TEXT, `invite` TEXT, `isAgentMes` INTEGER, `isMark` INTEGER, `isRead` INTEGER, `isRevoke` INTEGER, `isTransfer` TEXT, `linkImage` TEXT, `linkSummary` TEXT, `linkTitle` TEXT, `linkUrl` TEXT, `login` TEXT, `msgType` INTEGER, `quoteId` TEXT, `receiverId` TEXT, `recordId` TEXT, `sendName` TEXT, `skillId` TEXT, `talkType` INTEGER, `updateTime` TEXT, `uploadId` TEXT, `userAvatar` TEXT, `userId` TEXT, `vote` TEXT, `warnUsers` TEXT, `businessId` TEXT, `isAck` INTEGER, `readCount` INTEGER, PRIMARY KEY(`id`))");
                // Apart from id, localUrl is the only NOT NULL column here, and
                // ChatRoomFileDao_Impl reads it with no null check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_record_file` (`id` TEXT NOT NULL, `createTime` TEXT, `drive` INTEGER, `fileUrl` TEXT, `isDelete` INTEGER, `originalName` TEXT, `path` TEXT, `recordId` TEXT, `size` INTEGER, `source` INTEGER, `suffix` TEXT, `type` INTEGER, `duration` INTEGER, `url` TEXT, `userId` TEXT, `parentId` TEXT, `localUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper compares on each open with the
                // hashes passed at the end of this constructor. A mismatch makes opening fail, so
                // these strings must change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'yft_chat_2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the names in TABLES are dropped; room_master_table stays and is rewritten
                // by the next createAllTables.
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks holds any callbacks added on the Room builder and is null when none
                // were added, so it is checked before use.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and change tracking started before any user onOpen
                // callback runs, so callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text-search sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "yft_chat_2", "yft_chat_2");
        // The file name and helper factory come from the builder configuration, which ChatDB sets
        // to yft_chat.db.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so only the three plain tables in TABLES are observed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Room skips this main-thread check when main-thread queries are allowed, as they are in
        // ChatDB's builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                // Rows are deleted but the tables and room_master_table stay, so the identity
                // check still passes on the next open.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run after the transaction ends. The checkpoint moves the write-ahead log
            // into the main file, and VACUUM, which SQLite refuses inside a transaction, shrinks
            // it; both are skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO reports an empty list, so Room has no converters to supply.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChatGroupDao.class, ChatGroupDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatRoomDao.class, ChatRoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatRoomFileDao.class, ChatRoomFileDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ChatGroupDao ChatGroupDao() {
        // Double-checked locking on this database instance builds each DAO once.
        if (_chatGroupDao == null) {
            synchronized (this) {
                if (_chatGroupDao == null) {
                    _chatGroupDao = new ChatGroupDao_Impl(this);
                }
            }
        }
        return _chatGroupDao;
    }

    @Override
    public ChatRoomDao ChatRoomDao() {
        if (_chatRoomDao == null) {
            synchronized (this) {
                if (_chatRoomDao == null) {
                    _chatRoomDao = new ChatRoomDao_Impl(this);
                }
            }
        }
        return _chatRoomDao;
    }

    @Override
    public ChatRoomFileDao ChatRoomFileDao() {
        if (_chatRoomFileDao == null) {
            synchronized (this) {
                if (_chatRoomFileDao == null) {
                    _chatRoomFileDao = new ChatRoomFileDao_Impl(this);
                }
            }
        }
        return _chatRoomFileDao;
    }
}

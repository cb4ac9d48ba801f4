/*
 * Stores and reads chat_room rows through Room. Writes go through an insertion statement and a
 * delete statement that the constructor builds once and every call reuses. Each write runs in its
 * own transaction, which rolls back if any step throws. Reads bind their arguments into a pooled
 * query, resolve all 38 columns by name, and rebuild each row as a ChatRoomEntity, turning SQL
 * NULL into Java null one field at a time. getOne yields the first matching row or null; the four
 * list queries each yield a list, possibly empty, filtered by receiverId and in three cases by one
 * more condition.
 */
package com.nortanix.xindongfawu.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class-wide annotation silences unchecked and deprecation warnings for every member. Its
 * instances hold three final fields set once in the constructor and keep no other state between
 * calls. The shared insert and delete statements are handed out and taken back by each call
 * through acquire and release, so the methods do not keep a statement busy between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatRoomDao_Impl implements ChatRoomDao {
    // Every method in the class reaches the database only through this handle: it opens and closes
    // the write transactions, runs the read queries and performs Room's guard against use inside a
    // suspending transaction.
    private final RoomDatabase __db;

    // Used by both insert and insertAll. It holds the INSERT OR REPLACE text and the binding of
    // one ChatRoomEntity into its 38 placeholders, so each inserted row passes through the same
    // column-to-index mapping.
    private final EntityInsertionAdapter<ChatRoomEntity> __insertionAdapterOfChatRoomEntity;

    // Used only by deleteById. It is a single statement with one placeholder that is acquired,
    // bound with an id, executed and released on every call, rather than compiled anew each time.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Only wires up the two reusable statements around the given database; it runs no SQL itself.
    // The SQL text is supplied through createQuery overrides, so each statement object obtains it
    // only when it needs to compile a statement.
    public ChatRoomDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter pairs the insert text with a bind method; the two must agree
        // exactly on column order, since the adapter fills placeholders by position and never by
        // name.
        this.__insertionAdapterOfChatRoomEntity = new EntityInsertionAdapter<ChatRoomEntity>(__db) {
            @Override
            public String createQuery() {
                // Lists 38 columns and 38 placeholders in the same order bind uses. With OR
                // REPLACE, a row that collides with an existing one on a unique or primary-key
                // constraint deletes the old row and writes the new one in full, so a stored
                // readCount of 5 becomes NULL if the new entity's readCount is null; nothing is
                // merged from the old row.
                return "INSERT OR REPLACE INTO `chat_room` (`id`,`agentServiceId`,`calltype`,`channel`,`codeBlock`,`content`,`createTime`,`customerId`,`forward`,`groupAvatar`,`groupName`,`invite`,`isAgentMes`,`isMark`,`isRead`,`isRevoke`,`isTransfer`,`linkImage`,`linkSummary`,`linkTitle`,`linkUrl`,`login`,`msgType`,`quoteId`,`receiverId`,`recordId`,`sendName`,`skillId`,`talkType`,`updateTime`,`uploadId`,`userAvatar`,`userId`,`vote`,`warnUsers`,`businessId`,`isAck`,`readCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Walks the entity's 38 getters in column order and binds each to its placeholder,
            // index 1 through 38. A null getter value becomes SQL NULL; any other value goes
            // through bindString for the 28 text fields or bindLong for the 10 Integer fields.
            // Example: groupName is the eleventh column in the list above, so it is bound at index
            // 11.
            @Override
            public void bind(SupportSQLiteStatement stmt, ChatRoomEntity value) {
                // A null value here throws a NullPointerException at this first getter, before
                // anything is bound; the insert methods then leave their transaction unmarked and
                // it rolls back. A null id by itself is bound as SQL NULL, like any other field.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAgentServiceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAgentServiceId());
                }
                if (value.getCalltype() == null) {
                    stmt.bindNull(3);
                } else {
                    // The Integer from the getter is unboxed and widened to long for bindLong; the
                    // null check just above must come first, since unboxing a null Integer would
                    // throw a NullPointerException.
                    stmt.bindLong(3, value.getCalltype());
                }
                if (value.getChannel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getChannel());
                }
                if (value.getCodeBlock() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCodeBlock());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    // This text column is the one getListByKeys searches with LIKE, so whatever is
                    // stored here, including NULL, decides whether a row can turn up in that
                    // search.
                    stmt.bindString(6, value.getContent());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreateTime());
                }
                if (value.getCustomerId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCustomerId());
                }
                if (value.getForward() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getForward());
                }
                if (value.getGroupAvatar() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGroupAvatar());
                }
                if (value.getGroupName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGroupName());
                }
                if (value.getInvite() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getInvite());
                }
                // Although the name reads like a boolean, the getter returns a nullable number
                // that is bound as a long, and the read side reads it back with getInt into an
                // Integer, so any integer stored here round-trips as that integer.
                if (value.isAgentMes() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.isAgentMes());
                }
                if (value.isMark() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.isMark());
                }
                if (value.isRead() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.isRead());
                }
                if (value.isRevoke() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.isRevoke());
                }
                if (value.isTransfer() == null) {
                    stmt.bindNull(17);
                } else {
                    // Unlike the other is-named fields this one is bound as text. getErrorList
                    // selects rows whose stored text is exactly 'sending' or 'fail', so the string
                    // written here decides whether a row counts for that query.
                    stmt.bindString(17, value.isTransfer());
                }
                if (value.getLinkImage() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLinkImage());
                }
                if (value.getLinkSummary() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLinkSummary());
                }
                if (value.getLinkTitle() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLinkTitle());
                }
                if (value.getLinkUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getLinkUrl());
                }
                if (value.getLogin() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLogin());
                }
                if (value.getMsgType() == null) {
                    stmt.bindNull(23);
                } else {
                    // The number bound here is what getFileListById compares with the literal 2; a
                    // null msgType is stored as NULL and never satisfies that comparison.
                    stmt.bindLong(23, value.getMsgType());
                }
                if (value.getQuoteId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getQuoteId());
                }
                if (value.getReceiverId() == null) {
                    stmt.bindNull(25);
                } else {
                    // receiverId is the column every list query filters on, compared with the
                    // sessionId argument; a row written with a null receiverId is stored as NULL
                    // and can never be returned by those queries.
                    stmt.bindString(25, value.getReceiverId());
                }
                if (value.getRecordId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getRecordId());
                }
                if (value.getSendName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getSendName());
                }
                if (value.getSkillId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSkillId());
                }
                if (value.getTalkType() == null) {
                    stmt.bindNull(29);
                } else {
                    // Bound through the same null check and unboxing path as the other Integer
                    // fields; zero is stored as 0 and stays distinct from NULL when read back.
                    stmt.bindLong(29, value.getTalkType());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getUpdateTime());
                }
                if (value.getUploadId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getUploadId());
                }
                if (value.getUserAvatar() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getUserAvatar());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getUserId());
                }
                if (value.getVote() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getVote());
                }
                if (value.getWarnUsers() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getWarnUsers());
                }
                if (value.getBusinessId() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getBusinessId());
                }
                if (value.isAck() == null) {
                    stmt.bindNull(37);
                } else {
                    // isAck is a nullable Integer like isRead and isMark, so it is bound as a long
                    // rather than as text.
                    stmt.bindLong(37, value.isAck());
                }
                if (value.getReadCount() == null) {
                    stmt.bindNull(38);
                } else {
                    // Index 38 is the last placeholder and matches the 38th column, readCount;
                    // adding a column means extending the column list, the placeholder list and
                    // this chain of binds together, or values land in the wrong columns.
                    stmt.bindLong(38, value.getReadCount());
                }
            }
        };
        // Built once per DAO and handed out by acquire; the text has one placeholder, which
        // deleteById binds with the id to match.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With an id that matches no row the statement changes nothing and no error is
                // raised.
                final String _query = "DELETE FROM chat_room WHERE id=?";
                return _query;
            }
        };
    }

    // Writes the whole list in one transaction, so either every element is stored or, if any bind
    // or insert throws, none are. An empty list still opens and commits a transaction with no rows
    // written. The order of steps keeps the transaction balanced: begin, insert, mark successful,
    // then end in finally whatever happened.
    @Override
    public void insertAll(final List<ChatRoomEntity> chats) {
        // Room's guard throws if this blocking call is made from inside a transaction opened by a
        // suspending, coroutine-based transaction block, where a nested blocking transaction could
        // not share that transaction safely.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and runs the insert once per element in list order. Because each
            // is an INSERT OR REPLACE, two elements that collide on a unique constraint both run,
            // and the later one's values are what remain after commit.
            __insertionAdapterOfChatRoomEntity.insert(chats);
            // Marks the transaction for commit; it must be the last step in the try block, because
            // it is only reached when every insert succeeded, and anything skipping it leaves the
            // transaction to roll back.
            __db.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise. Running
            // it in finally means an exception from the insert cannot leave the transaction open
            // on this thread.
            __db.endTransaction();
        }
    }

    // Same transaction wrapper as insertAll but for one entity; a single REPLACE is atomic on its
    // own, and the explicit transaction keeps the rollback-on-throw behavior identical in both
    // methods. A null argument throws from the first getter inside bind and the transaction rolls
    // back with nothing written.
    @Override
    public void insert(final ChatRoomEntity chat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One execution of the insert statement with the entity's 38 values; an existing row
            // that collides with it on a unique constraint is replaced whole.
            __insertionAdapterOfChatRoomEntity.insert(chat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Binds the id first, then runs the delete inside its own transaction. Comparing id with NULL
    // is never true in SQL, so a null id deletes nothing rather than every row with a null id.
    @Override
    public void deleteById(final String id) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement for this call; it must be released afterwards, which
        // the finally block below does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Null is bound as SQL NULL instead of being passed to bindString, which is meant for
        // non-null text.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which this method drops; when no row has the
            // given id the count is 0 and the call still commits normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction first and only then releases the statement, so the statement is
            // not handed to another caller while this call's transaction is still open.
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    // Looks up rows with the given id and builds an entity from the first one; with no match it
    // returns null. If several rows shared the id, only the first row the cursor yields is read
    // and the rest are ignored. A null id never matches, because id = NULL is never true, so it
    // returns null.
    @Override
    public ChatRoomEntity getOne(final String id) {
        final String _sql = "SELECT * FROM chat_room WHERE id = ?";
        // Takes a query object from Room's shared pool sized for one argument; the finally block
        // gives it back with release, so it must not be used after that point.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder is filled with NULL or the id text; it is bound before the query
        // runs because the argument values are read when the query executes.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The same guard as the write methods runs before the read, so a call from inside a
        // suspending transaction fails before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        // Runs the bound query and returns a cursor over the results; false asks for the cursor as
        // returned rather than a copied one, and null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column position is looked up by name once, before any row is read, so the
            // column order of SELECT * does not matter. If a named column is missing from the
            // result, getColumnIndexOrThrow throws IllegalArgumentException and the finally block
            // still closes the cursor and releases the query.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAgentServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentServiceId");
            final int _cursorIndexOfCalltype = CursorUtil.getColumnIndexOrThrow(_cursor, "calltype");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfCodeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "codeBlock");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfForward = CursorUtil.getColumnIndexOrThrow(_cursor, "forward");
            final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAvatar");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
            final int _cursorIndexOfIsAgentMes = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgentMes");
            final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevoke");
            final int _cursorIndexOfIsTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransfer");
            final int _cursorIndexOfLinkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkImage");
            final int _cursorIndexOfLinkSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSummary");
            final int _cursorIndexOfLinkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTitle");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
            final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteId");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
            final int _cursorIndexOfTalkType = CursorUtil.getColumnIndexOrThrow(_cursor, "talkType");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
            final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "vote");
            final int _cursorIndexOfWarnUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "warnUsers");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
            final int _cursorIndexOfIsAck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAck");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
            final ChatRoomEntity _result;
            // moveToFirst is false for an empty result, which routes to the null branch below;
            // when true only this one row is turned into an entity.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                // Each column is checked with isNull before reading. For the text columns this
                // keeps SQL NULL as Java null, and the same pattern follows for all 38 columns of
                // the row.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpAgentServiceId;
                if (_cursor.isNull(_cursorIndexOfAgentServiceId)) {
                    _tmpAgentServiceId = null;
                } else {
                    _tmpAgentServiceId = _cursor.getString(_cursorIndexOfAgentServiceId);
                }
                final Integer _tmpCalltype;
                // For Integer columns the isNull check is what keeps NULL distinct from zero;
                // getInt on a NULL column yields 0, so without the check a missing calltype would
                // come back as 0.
                if (_cursor.isNull(_cursorIndexOfCalltype)) {
                    _tmpCalltype = null;
                } else {
                    _tmpCalltype = _cursor.getInt(_cursorIndexOfCalltype);
                }
                final Integer _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
                }
                final String _tmpCodeBlock;
                if (_cursor.isNull(_cursorIndexOfCodeBlock)) {
                    _tmpCodeBlock = null;
                } else {
                    _tmpCodeBlock = _cursor.getString(_cursorIndexOfCodeBlock);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpCustomerId;
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                }
                final String _tmpForward;
                if (_cursor.isNull(_cursorIndexOfForward)) {
                    _tmpForward = null;
                } else {
                    _tmpForward = _cursor.getString(_cursorIndexOfForward);
                }
                final String _tmpGroupAvatar;
                if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
                    _tmpGroupAvatar = null;
                } else {
                    _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
                }
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final String _tmpInvite;
                if (_cursor.isNull(_cursorIndexOfInvite)) {
                    _tmpInvite = null;
                } else {
                    _tmpInvite = _cursor.getString(_cursorIndexOfInvite);
                }
                // isAgentMes is read back as a nullable Integer, matching how bind wrote it with
                // bindLong.
                final Integer _tmpIsAgentMes;
                if (_cursor.isNull(_cursorIndexOfIsAgentMes)) {
                    _tmpIsAgentMes = null;
                } else {
                    _tmpIsAgentMes = _cursor.getInt(_cursorIndexOfIsAgentMes);
                }
                final Integer _tmpIsMark;
                if (_cursor.isNull(_cursorIndexOfIsMark)) {
                    _tmpIsMark = null;
                } else {
                    _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
                }
                final Integer _tmpIsRead;
                if (_cursor.isNull(_cursorIndexOfIsRead)) {
                    _tmpIsRead = null;
                } else {
                    _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                }
                final Integer _tmpIsRevoke;
                if (_cursor.isNull(_cursorIndexOfIsRevoke)) {
                    _tmpIsRevoke = null;
                } else {
                    _tmpIsRevoke = _cursor.getInt(_cursorIndexOfIsRevoke);
                }
                // isTransfer is read as text, matching the bindString used when the row was
                // written, so values such as 'sending' come back unchanged.
                final String _tmpIsTransfer;
                if (_cursor.isNull(_cursorIndexOfIsTransfer)) {
                    _tmpIsTransfer = null;
                } else {
                    _tmpIsTransfer = _cursor.getString(_cursorIndexOfIsTransfer);
                }
                final String _tmpLinkImage;
                if (_cursor.isNull(_cursorIndexOfLinkImage)) {
                    _tmpLinkImage = null;
                } else {
                    _tmpLinkImage = _cursor.getString(_cursorIndexOfLinkImage);
                }
                final String _tmpLinkSummary;
                if (_cursor.isNull(_cursorIndexOfLinkSummary)) {
                    _tmpLinkSummary = null;
                } else {
                    _tmpLinkSummary = _cursor.getString(_cursorIndexOfLinkSummary);
                }
                final String _tmpLinkTitle;
                if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
                    _tmpLinkTitle = null;
                } else {
                    _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
                }
                final String _tmpLinkUrl;
                if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                    _tmpLinkUrl = null;
                } else {
                    _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                }
                final String _tmpLogin;
                if (_cursor.isNull(_cursorIndexOfLogin)) {
                    _tmpLogin = null;
                } else {
                    _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
                }
                final Integer _tmpMsgType;
                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                    _tmpMsgType = null;
                } else {
                    _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                }
                final String _tmpQuoteId;
                if (_cursor.isNull(_cursorIndexOfQuoteId)) {
                    _tmpQuoteId = null;
                } else {
                    _tmpQuoteId = _cursor.getString(_cursorIndexOfQuoteId);
                }
                final String _tmpReceiverId;
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _tmpReceiverId = null;
                } else {
                    _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                final String _tmpSendName;
                if (_cursor.isNull(_cursorIndexOfSendName)) {
                    _tmpSendName = null;
                } else {
                    _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
                }
                final String _tmpSkillId;
                if (_cursor.isNull(_cursorIndexOfSkillId)) {
                    _tmpSkillId = null;
                } else {
                    _tmpSkillId = _cursor.getString(_cursorIndexOfSkillId);
                }
                final Integer _tmpTalkType;
                if (_cursor.isNull(_cursorIndexOfTalkType)) {
                    _tmpTalkType = null;
                } else {
                    _tmpTalkType = _cursor.getInt(_cursorIndexOfTalkType);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpUploadId;
                if (_cursor.isNull(_cursorIndexOfUploadId)) {
                    _tmpUploadId = null;
                } else {
                    _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
                }
                final String _tmpUserAvatar;
                if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
                    _tmpUserAvatar = null;
                } else {
                    _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpVote;
                if (_cursor.isNull(_cursorIndexOfVote)) {
                    _tmpVote = null;
                } else {
                    _tmpVote = _cursor.getString(_cursorIndexOfVote);
                }
                final String _tmpWarnUsers;
                if (_cursor.isNull(_cursorIndexOfWarnUsers)) {
                    _tmpWarnUsers = null;
                } else {
                    _tmpWarnUsers = _cursor.getString(_cursorIndexOfWarnUsers);
                }
                final String _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                } else {
                    _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                }
                final Integer _tmpIsAck;
                if (_cursor.isNull(_cursorIndexOfIsAck)) {
                    _tmpIsAck = null;
                } else {
                    _tmpIsAck = _cursor.getInt(_cursorIndexOfIsAck);
                }
                final Integer _tmpReadCount;
                if (_cursor.isNull(_cursorIndexOfReadCount)) {
                    _tmpReadCount = null;
                } else {
                    _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
                }
                // The 38 values are passed to the entity constructor by position in the same order
                // as the column list. Two String arguments in swapped positions would still
                // compile but put each value in the wrong field, so this order must track the
                // constructor's parameters.
                _result = new ChatRoomEntity(_tmpId,_tmpAgentServiceId,_tmpCalltype,_tmpChannel,_tmpCodeBlock,_tmpContent,_tmpCreateTime,_tmpCustomerId,_tmpForward,_tmpGroupAvatar,_tmpGroupName,_tmpInvite,_tmpIsAgentMes,_tmpIsMark,_tmpIsRead,_tmpIsRevoke,_tmpIsTransfer,_tmpLinkImage,_tmpLinkSummary,_tmpLinkTitle,_tmpLinkUrl,_tmpLogin,_tmpMsgType,_tmpQuoteId,_tmpReceiverId,_tmpRecordId,_tmpSendName,_tmpSkillId,_tmpTalkType,_tmpUpdateTime,_tmpUploadId,_tmpUserAvatar,_tmpUserId,_tmpVote,_tmpWarnUsers,_tmpBusinessId,_tmpIsAck,_tmpReadCount);
            } else {
                // No row matched, so callers of getOne must be ready for null rather than an empty
                // entity.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal return
            // and any exception from reading a column.
            _cursor.close();
            // Returning the query to the pool here means each call of getOne leaves no query
            // object held.
            _statement.release();
        }
    }

    // Returns rows for one receiverId whose isTransfer text is exactly 'sending' or 'fail'.
    // Example: three rows for the session with isTransfer 'sending', 'fail' and 'done' give a list
    // of two. Rows with NULL isTransfer are left out because IN never matches NULL. No ORDER BY is
    // given, so the list order is whatever SQLite yields.
    @Override
    public List<ChatRoomEntity> getErrorList(final String sessionId) {
        // The two status strings are fixed in the SQL; only the session id is a parameter, bound
        // at index 1.
        final String _sql = "SELECT * FROM chat_room WHERE isTransfer in ('sending','fail') and receiverId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sessionId becomes receiverId = NULL, which is never true, so the result is an
        // empty list rather than the rows that lack a receiver.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor call as in getOne: the cursor as returned, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAgentServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentServiceId");
            final int _cursorIndexOfCalltype = CursorUtil.getColumnIndexOrThrow(_cursor, "calltype");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfCodeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "codeBlock");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfForward = CursorUtil.getColumnIndexOrThrow(_cursor, "forward");
            final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAvatar");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
            final int _cursorIndexOfIsAgentMes = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgentMes");
            final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevoke");
            final int _cursorIndexOfIsTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransfer");
            final int _cursorIndexOfLinkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkImage");
            final int _cursorIndexOfLinkSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSummary");
            final int _cursorIndexOfLinkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTitle");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
            final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteId");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
            final int _cursorIndexOfTalkType = CursorUtil.getColumnIndexOrThrow(_cursor, "talkType");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
            final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "vote");
            final int _cursorIndexOfWarnUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "warnUsers");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
            final int _cursorIndexOfIsAck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAck");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
            // The list is sized up front from the cursor's row count, so it does not need to grow
            // while rows are added.
            final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row in turn and
            // stops when it returns false; an empty cursor skips the loop and the method returns
            // an empty list, never null.
            while(_cursor.moveToNext()) {
                final ChatRoomEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpAgentServiceId;
                if (_cursor.isNull(_cursorIndexOfAgentServiceId)) {
                    _tmpAgentServiceId = null;
                } else {
                    _tmpAgentServiceId = _cursor.getString(_cursorIndexOfAgentServiceId);
                }
                final Integer _tmpCalltype;
                if (_cursor.isNull(_cursorIndexOfCalltype)) {
                    _tmpCalltype = null;
                } else {
                    // As in getOne, isNull decides between null and getInt so that a NULL calltype
                    // is not read back as 0.
                    _tmpCalltype = _cursor.getInt(_cursorIndexOfCalltype);
                }
                final Integer _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
                }
                final String _tmpCodeBlock;
                if (_cursor.isNull(_cursorIndexOfCodeBlock)) {
                    _tmpCodeBlock = null;
                } else {
                    _tmpCodeBlock = _cursor.getString(_cursorIndexOfCodeBlock);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpCustomerId;
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                }
                final String _tmpForward;
                if (_cursor.isNull(_cursorIndexOfForward)) {
                    _tmpForward = null;
                } else {
                    _tmpForward = _cursor.getString(_cursorIndexOfForward);
                }
                final String _tmpGroupAvatar;
                if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
                    _tmpGroupAvatar = null;
                } else {
                    _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
                }
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final String _tmpInvite;
                if (_cursor.isNull(_cursorIndexOfInvite)) {
                    _tmpInvite = null;
                } else {
                    _tmpInvite = _cursor.getString(_cursorIndexOfInvite);
                }
                final Integer _tmpIsAgentMes;
                if (_cursor.isNull(_cursorIndexOfIsAgentMes)) {
                    _tmpIsAgentMes = null;
                } else {
                    _tmpIsAgentMes = _cursor.getInt(_cursorIndexOfIsAgentMes);
                }
                final Integer _tmpIsMark;
                if (_cursor.isNull(_cursorIndexOfIsMark)) {
                    _tmpIsMark = null;
                } else {
                    _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
                }
                final Integer _tmpIsRead;
                if (_cursor.isNull(_cursorIndexOfIsRead)) {
                    _tmpIsRead = null;
                } else {
                    _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                }
                final Integer _tmpIsRevoke;
                if (_cursor.isNull(_cursorIndexOfIsRevoke)) {
                    _tmpIsRevoke = null;
                } else {
                    _tmpIsRevoke = _cursor.getInt(_cursorIndexOfIsRevoke);
                }
                final String _tmpIsTransfer;
                if (_cursor.isNull(_cursorIndexOfIsTransfer)) {
                    _tmpIsTransfer = null;
                } else {
                    // The isTransfer value read here is one of 'sending' or 'fail', since the
                    // WHERE clause admitted no other text.
                    _tmpIsTransfer = _cursor.getString(_cursorIndexOfIsTransfer);
                }
                final String _tmpLinkImage;
                if (_cursor.isNull(_cursorIndexOfLinkImage)) {
                    _tmpLinkImage = null;
                } else {
                    _tmpLinkImage = _cursor.getString(_cursorIndexOfLinkImage);
                }
                final String _tmpLinkSummary;
                if (_cursor.isNull(_cursorIndexOfLinkSummary)) {
                    _tmpLinkSummary = null;
                } else {
                    _tmpLinkSummary = _cursor.getString(_cursorIndexOfLinkSummary);
                }
                final String _tmpLinkTitle;
                if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
                    _tmpLinkTitle = null;
                } else {
                    _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
                }
                final String _tmpLinkUrl;
                if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                    _tmpLinkUrl = null;
                } else {
                    _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                }
                final String _tmpLogin;
                if (_cursor.isNull(_cursorIndexOfLogin)) {
                    _tmpLogin = null;
                } else {
                    _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
                }
                final Integer _tmpMsgType;
                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                    _tmpMsgType = null;
                } else {
                    _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                }
                final String _tmpQuoteId;
                if (_cursor.isNull(_cursorIndexOfQuoteId)) {
                    _tmpQuoteId = null;
                } else {
                    _tmpQuoteId = _cursor.getString(_cursorIndexOfQuoteId);
                }
                final String _tmpReceiverId;
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _tmpReceiverId = null;
                } else {
                    _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                final String _tmpSendName;
                if (_cursor.isNull(_cursorIndexOfSendName)) {
                    _tmpSendName = null;
                } else {
                    _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
                }
                final String _tmpSkillId;
                if (_cursor.isNull(_cursorIndexOfSkillId)) {
                    _tmpSkillId = null;
                } else {
                    _tmpSkillId = _cursor.getString(_cursorIndexOfSkillId);
                }
                final Integer _tmpTalkType;
                if (_cursor.isNull(_cursorIndexOfTalkType)) {
                    _tmpTalkType = null;
                } else {
                    _tmpTalkType = _cursor.getInt(_cursorIndexOfTalkType);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpUploadId;
                if (_cursor.isNull(_cursorIndexOfUploadId)) {
                    _tmpUploadId = null;
                } else {
                    _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
                }
                final String _tmpUserAvatar;
                if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
                    _tmpUserAvatar = null;
                } else {
                    _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpVote;
                if (_cursor.isNull(_cursorIndexOfVote)) {
                    _tmpVote = null;
                } else {
                    _tmpVote = _cursor.getString(_cursorIndexOfVote);
                }
                final String _tmpWarnUsers;
                if (_cursor.isNull(_cursorIndexOfWarnUsers)) {
                    _tmpWarnUsers = null;
                } else {
                    _tmpWarnUsers = _cursor.getString(_cursorIndexOfWarnUsers);
                }
                final String _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                } else {
                    _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                }
                final Integer _tmpIsAck;
                if (_cursor.isNull(_cursorIndexOfIsAck)) {
                    _tmpIsAck = null;
                } else {
                    _tmpIsAck = _cursor.getInt(_cursorIndexOfIsAck);
                }
                final Integer _tmpReadCount;
                if (_cursor.isNull(_cursorIndexOfReadCount)) {
                    _tmpReadCount = null;
                } else {
                    _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
                }
                // Each row gets a fresh entity built from the 38 values in constructor order; no
                // entity is reused between rows.
                _item = new ChatRoomEntity(_tmpId,_tmpAgentServiceId,_tmpCalltype,_tmpChannel,_tmpCodeBlock,_tmpContent,_tmpCreateTime,_tmpCustomerId,_tmpForward,_tmpGroupAvatar,_tmpGroupName,_tmpInvite,_tmpIsAgentMes,_tmpIsMark,_tmpIsRead,_tmpIsRevoke,_tmpIsTransfer,_tmpLinkImage,_tmpLinkSummary,_tmpLinkTitle,_tmpLinkUrl,_tmpLogin,_tmpMsgType,_tmpQuoteId,_tmpReceiverId,_tmpRecordId,_tmpSendName,_tmpSkillId,_tmpTalkType,_tmpUpdateTime,_tmpUploadId,_tmpUserAvatar,_tmpUserId,_tmpVote,_tmpWarnUsers,_tmpBusinessId,_tmpIsAck,_tmpReadCount);
                // Rows are added in cursor order, so the list's order is the order SQLite returned
                // them in.
                _result.add(_item);
            }
            // The list is returned inside try, so the finally block closes the cursor and releases
            // the query after the result is complete.
            return _result;
        } finally {
            // Closing here also runs when a column lookup or read throws, so a failing call leaves
            // no open cursor behind.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns rows for one receiverId whose content contains keys as a substring. Example: keys
    // "abc" builds the pattern '%abc%', which matches content "xxabcyy"; SQLite LIKE ignores ASCII
    // case by default, so "xxABCyy" also matches. An empty keys string builds '%%' and matches
    // every non-null content in the session. A % or _ inside keys acts as a wildcard because
    // nothing escapes it. Rows whose content is NULL never match.
    @Override
    public List<ChatRoomEntity> getListByKeys(final String keys, final String sessionId) {
        // The pattern is assembled in SQL with ||, so the bound keys text is joined with the two %
        // signs when the query runs. NULL joined with || gives NULL, and LIKE NULL matches
        // nothing.
        final String _sql = "SELECT * FROM chat_room WHERE content LIKE '%' || ? || '%' and receiverId = ?";
        // Two arguments this time: index 1 for the search text and index 2 for the session id, in
        // the order the placeholders appear.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null keys is bound as NULL, which makes the whole pattern NULL and the result an empty
        // list whatever the session holds.
        if (keys == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keys);
        }
        // The index is set to 2 for the second placeholder, the receiverId comparison; binding
        // sessionId at index 1 instead would search content for the session id and compare
        // receiverId with the keys.
        _argIndex = 2;
        if (sessionId == null) {
            // A null sessionId again makes receiverId = NULL never true, so the list is empty even
            // when keys would match.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAgentServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentServiceId");
            final int _cursorIndexOfCalltype = CursorUtil.getColumnIndexOrThrow(_cursor, "calltype");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfCodeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "codeBlock");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfForward = CursorUtil.getColumnIndexOrThrow(_cursor, "forward");
            final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAvatar");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
            final int _cursorIndexOfIsAgentMes = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgentMes");
            final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevoke");
            final int _cursorIndexOfIsTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransfer");
            final int _cursorIndexOfLinkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkImage");
            final int _cursorIndexOfLinkSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSummary");
            final int _cursorIndexOfLinkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTitle");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
            final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteId");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
            final int _cursorIndexOfTalkType = CursorUtil.getColumnIndexOrThrow(_cursor, "talkType");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
            final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "vote");
            final int _cursorIndexOfWarnUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "warnUsers");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
            final int _cursorIndexOfIsAck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAck");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
            // Presized from the row count, like the other list queries; the count covers only rows
            // that passed both the LIKE and the receiverId test.
            final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
            // Every row that passed both filters is read and appended; no row is skipped after the
            // query.
            while(_cursor.moveToNext()) {
                final ChatRoomEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpAgentServiceId;
                if (_cursor.isNull(_cursorIndexOfAgentServiceId)) {
                    _tmpAgentServiceId = null;
                } else {
                    _tmpAgentServiceId = _cursor.getString(_cursorIndexOfAgentServiceId);
                }
                final Integer _tmpCalltype;
                if (_cursor.isNull(_cursorIndexOfCalltype)) {
                    _tmpCalltype = null;
                } else {
                    _tmpCalltype = _cursor.getInt(_cursorIndexOfCalltype);
                }
                final Integer _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
                }
                final String _tmpCodeBlock;
                if (_cursor.isNull(_cursorIndexOfCodeBlock)) {
                    _tmpCodeBlock = null;
                } else {
                    _tmpCodeBlock = _cursor.getString(_cursorIndexOfCodeBlock);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    // The content read here contains the search text, since the LIKE condition
                    // admitted only such rows; it is never null for a returned row.
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpCustomerId;
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                }
                final String _tmpForward;
                if (_cursor.isNull(_cursorIndexOfForward)) {
                    _tmpForward = null;
                } else {
                    _tmpForward = _cursor.getString(_cursorIndexOfForward);
                }
                final String _tmpGroupAvatar;
                if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
                    _tmpGroupAvatar = null;
                } else {
                    _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
                }
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final String _tmpInvite;
                if (_cursor.isNull(_cursorIndexOfInvite)) {
                    _tmpInvite = null;
                } else {
                    _tmpInvite = _cursor.getString(_cursorIndexOfInvite);
                }
                final Integer _tmpIsAgentMes;
                if (_cursor.isNull(_cursorIndexOfIsAgentMes)) {
                    _tmpIsAgentMes = null;
                } else {
                    _tmpIsAgentMes = _cursor.getInt(_cursorIndexOfIsAgentMes);
                }
                final Integer _tmpIsMark;
                if (_cursor.isNull(_cursorIndexOfIsMark)) {
                    _tmpIsMark = null;
                } else {
                    _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
                }
                final Integer _tmpIsRead;
                if (_cursor.isNull(_cursorIndexOfIsRead)) {
                    _tmpIsRead = null;
                } else {
                    _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                }
                final Integer _tmpIsRevoke;
                if (_cursor.isNull(_cursorIndexOfIsRevoke)) {
                    _tmpIsRevoke = null;
                } else {
                    _tmpIsRevoke = _cursor.getInt(_cursorIndexOfIsRevoke);
                }
                final String _tmpIsTransfer;
                if (_cursor.isNull(_cursorIndexOfIsTransfer)) {
                    _tmpIsTransfer = null;
                } else {
                    _tmpIsTransfer = _cursor.getString(_cursorIndexOfIsTransfer);
                }
                final String _tmpLinkImage;
                if (_cursor.isNull(_cursorIndexOfLinkImage)) {
                    _tmpLinkImage = null;
                } else {
                    _tmpLinkImage = _cursor.getString(_cursorIndexOfLinkImage);
                }
                final String _tmpLinkSummary;
                if (_cursor.isNull(_cursorIndexOfLinkSummary)) {
                    _tmpLinkSummary = null;
                } else {
                    _tmpLinkSummary = _cursor.getString(_cursorIndexOfLinkSummary);
                }
                final String _tmpLinkTitle;
                if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
                    _tmpLinkTitle = null;
                } else {
                    _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
                }
                final String _tmpLinkUrl;
                if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                    _tmpLinkUrl = null;
                } else {
                    _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                }
                final String _tmpLogin;
                if (_cursor.isNull(_cursorIndexOfLogin)) {
                    _tmpLogin = null;
                } else {
                    _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
                }
                final Integer _tmpMsgType;
                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                    _tmpMsgType = null;
                } else {
                    _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                }
                final String _tmpQuoteId;
                if (_cursor.isNull(_cursorIndexOfQuoteId)) {
                    _tmpQuoteId = null;
                } else {
                    _tmpQuoteId = _cursor.getString(_cursorIndexOfQuoteId);
                }
                final String _tmpReceiverId;
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _tmpReceiverId = null;
                } else {
                    // Every returned row carries the sessionId that was searched, because the
                    // WHERE clause required receiverId to equal it.
                    _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                final String _tmpSendName;
                if (_cursor.isNull(_cursorIndexOfSendName)) {
                    _tmpSendName = null;
                } else {
                    _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
                }
                final String _tmpSkillId;
                if (_cursor.isNull(_cursorIndexOfSkillId)) {
                    _tmpSkillId = null;
                } else {
                    _tmpSkillId = _cursor.getString(_cursorIndexOfSkillId);
                }
                final Integer _tmpTalkType;
                if (_cursor.isNull(_cursorIndexOfTalkType)) {
                    _tmpTalkType = null;
                } else {
                    _tmpTalkType = _cursor.getInt(_cursorIndexOfTalkType);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpUploadId;
                if (_cursor.isNull(_cursorIndexOfUploadId)) {
                    _tmpUploadId = null;
                } else {
                    _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
                }
                final String _tmpUserAvatar;
                if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
                    _tmpUserAvatar = null;
                } else {
                    _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpVote;
                if (_cursor.isNull(_cursorIndexOfVote)) {
                    _tmpVote = null;
                } else {
                    _tmpVote = _cursor.getString(_cursorIndexOfVote);
                }
                final String _tmpWarnUsers;
                if (_cursor.isNull(_cursorIndexOfWarnUsers)) {
                    _tmpWarnUsers = null;
                } else {
                    _tmpWarnUsers = _cursor.getString(_cursorIndexOfWarnUsers);
                }
                final String _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                } else {
                    _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                }
                final Integer _tmpIsAck;
                if (_cursor.isNull(_cursorIndexOfIsAck)) {
                    _tmpIsAck = null;
                } else {
                    _tmpIsAck = _cursor.getInt(_cursorIndexOfIsAck);
                }
                final Integer _tmpReadCount;
                if (_cursor.isNull(_cursorIndexOfReadCount)) {
                    _tmpReadCount = null;
                } else {
                    _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
                }
                // Builds the entity with the same positional argument order as getOne and the
                // other list queries, so all of them must change together if the constructor
                // changes.
                _item = new ChatRoomEntity(_tmpId,_tmpAgentServiceId,_tmpCalltype,_tmpChannel,_tmpCodeBlock,_tmpContent,_tmpCreateTime,_tmpCustomerId,_tmpForward,_tmpGroupAvatar,_tmpGroupName,_tmpInvite,_tmpIsAgentMes,_tmpIsMark,_tmpIsRead,_tmpIsRevoke,_tmpIsTransfer,_tmpLinkImage,_tmpLinkSummary,_tmpLinkTitle,_tmpLinkUrl,_tmpLogin,_tmpMsgType,_tmpQuoteId,_tmpReceiverId,_tmpRecordId,_tmpSendName,_tmpSkillId,_tmpTalkType,_tmpUpdateTime,_tmpUploadId,_tmpUserAvatar,_tmpUserId,_tmpVote,_tmpWarnUsers,_tmpBusinessId,_tmpIsAck,_tmpReadCount);
                _result.add(_item);
            }
            // Returns the matches in the order SQLite produced them; there is no ORDER BY, so
            // callers needing a time order must sort the list themselves.
            return _result;
        } finally {
            // Cleanup matches the other reads: cursor closed first, pooled query released second,
            // on success and on any exception.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns rows for one receiverId whose msgType equals 2. Rows with any other msgType, or with
    // NULL msgType, are left out, since NULL = 2 is never true. Example: a session with msgType
    // values 1, 2, 2 and NULL gives a list of two.
    @Override
    public List<ChatRoomEntity> getFileListById(final String sessionId) {
        // The number 2 is fixed in the SQL text; only the session id is bound, at index 1.
        final String _sql = "SELECT * FROM chat_room WHERE msgType = 2 and receiverId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sessionId yields an empty list, for the same reason as in the other receiverId
        // queries.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAgentServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentServiceId");
            final int _cursorIndexOfCalltype = CursorUtil.getColumnIndexOrThrow(_cursor, "calltype");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfCodeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "codeBlock");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfForward = CursorUtil.getColumnIndexOrThrow(_cursor, "forward");
            final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAvatar");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
            final int _cursorIndexOfIsAgentMes = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgentMes");
            final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevoke");
            final int _cursorIndexOfIsTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransfer");
            final int _cursorIndexOfLinkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkImage");
            final int _cursorIndexOfLinkSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSummary");
            final int _cursorIndexOfLinkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTitle");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
            final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteId");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
            final int _cursorIndexOfTalkType = CursorUtil.getColumnIndexOrThrow(_cursor, "talkType");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
            final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "vote");
            final int _cursorIndexOfWarnUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "warnUsers");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
            final int _cursorIndexOfIsAck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAck");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
            // Presized from the row count; the count already reflects both the msgType and
            // receiverId filters.
            final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
            // Reads every admitted row into an entity; the loop applies no further filtering of
            // its own.
            while(_cursor.moveToNext()) {
                final ChatRoomEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpAgentServiceId;
                if (_cursor.isNull(_cursorIndexOfAgentServiceId)) {
                    _tmpAgentServiceId = null;
                } else {
                    _tmpAgentServiceId = _cursor.getString(_cursorIndexOfAgentServiceId);
                }
                final Integer _tmpCalltype;
                if (_cursor.isNull(_cursorIndexOfCalltype)) {
                    _tmpCalltype = null;
                } else {
                    _tmpCalltype = _cursor.getInt(_cursorIndexOfCalltype);
                }
                final Integer _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
                }
                final String _tmpCodeBlock;
                if (_cursor.isNull(_cursorIndexOfCodeBlock)) {
                    _tmpCodeBlock = null;
                } else {
                    _tmpCodeBlock = _cursor.getString(_cursorIndexOfCodeBlock);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpCustomerId;
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                }
                final String _tmpForward;
                if (_cursor.isNull(_cursorIndexOfForward)) {
                    _tmpForward = null;
                } else {
                    _tmpForward = _cursor.getString(_cursorIndexOfForward);
                }
                final String _tmpGroupAvatar;
                if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
                    _tmpGroupAvatar = null;
                } else {
                    _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
                }
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final String _tmpInvite;
                if (_cursor.isNull(_cursorIndexOfInvite)) {
                    _tmpInvite = null;
                } else {
                    _tmpInvite = _cursor.getString(_cursorIndexOfInvite);
                }
                final Integer _tmpIsAgentMes;
                if (_cursor.isNull(_cursorIndexOfIsAgentMes)) {
                    _tmpIsAgentMes = null;
                } else {
                    _tmpIsAgentMes = _cursor.getInt(_cursorIndexOfIsAgentMes);
                }
                final Integer _tmpIsMark;
                if (_cursor.isNull(_cursorIndexOfIsMark)) {
                    _tmpIsMark = null;
                } else {
                    _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
                }
                final Integer _tmpIsRead;
                if (_cursor.isNull(_cursorIndexOfIsRead)) {
                    _tmpIsRead = null;
                } else {
                    _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                }
                final Integer _tmpIsRevoke;
                if (_cursor.isNull(_cursorIndexOfIsRevoke)) {
                    _tmpIsRevoke = null;
                } else {
                    _tmpIsRevoke = _cursor.getInt(_cursorIndexOfIsRevoke);
                }
                final String _tmpIsTransfer;
                if (_cursor.isNull(_cursorIndexOfIsTransfer)) {
                    _tmpIsTransfer = null;
                } else {
                    _tmpIsTransfer = _cursor.getString(_cursorIndexOfIsTransfer);
                }
                final String _tmpLinkImage;
                if (_cursor.isNull(_cursorIndexOfLinkImage)) {
                    _tmpLinkImage = null;
                } else {
                    _tmpLinkImage = _cursor.getString(_cursorIndexOfLinkImage);
                }
                final String _tmpLinkSummary;
                if (_cursor.isNull(_cursorIndexOfLinkSummary)) {
                    _tmpLinkSummary = null;
                } else {
                    _tmpLinkSummary = _cursor.getString(_cursorIndexOfLinkSummary);
                }
                final String _tmpLinkTitle;
                if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
                    _tmpLinkTitle = null;
                } else {
                    _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
                }
                final String _tmpLinkUrl;
                if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                    _tmpLinkUrl = null;
                } else {
                    _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                }
                final String _tmpLogin;
                if (_cursor.isNull(_cursorIndexOfLogin)) {
                    _tmpLogin = null;
                } else {
                    _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
                }
                final Integer _tmpMsgType;
                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                    _tmpMsgType = null;
                } else {
                    // For rows in this result the msgType read back is always 2, given the WHERE
                    // clause.
                    _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                }
                final String _tmpQuoteId;
                if (_cursor.isNull(_cursorIndexOfQuoteId)) {
                    _tmpQuoteId = null;
                } else {
                    _tmpQuoteId = _cursor.getString(_cursorIndexOfQuoteId);
                }
                final String _tmpReceiverId;
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _tmpReceiverId = null;
                } else {
                    _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                final String _tmpSendName;
                if (_cursor.isNull(_cursorIndexOfSendName)) {
                    _tmpSendName = null;
                } else {
                    _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
                }
                final String _tmpSkillId;
                if (_cursor.isNull(_cursorIndexOfSkillId)) {
                    _tmpSkillId = null;
                } else {
                    _tmpSkillId = _cursor.getString(_cursorIndexOfSkillId);
                }
                final Integer _tmpTalkType;
                if (_cursor.isNull(_cursorIndexOfTalkType)) {
                    _tmpTalkType = null;
                } else {
                    _tmpTalkType = _cursor.getInt(_cursorIndexOfTalkType);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpUploadId;
                if (_cursor.isNull(_cursorIndexOfUploadId)) {
                    _tmpUploadId = null;
                } else {
                    _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
                }
                final String _tmpUserAvatar;
                if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
                    _tmpUserAvatar = null;
                } else {
                    _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpVote;
                if (_cursor.isNull(_cursorIndexOfVote)) {
                    _tmpVote = null;
                } else {
                    _tmpVote = _cursor.getString(_cursorIndexOfVote);
                }
                final String _tmpWarnUsers;
                if (_cursor.isNull(_cursorIndexOfWarnUsers)) {
                    _tmpWarnUsers = null;
                } else {
                    _tmpWarnUsers = _cursor.getString(_cursorIndexOfWarnUsers);
                }
                final String _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                } else {
                    _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                }
                final Integer _tmpIsAck;
                if (_cursor.isNull(_cursorIndexOfIsAck)) {
                    _tmpIsAck = null;
                } else {
                    _tmpIsAck = _cursor.getInt(_cursorIndexOfIsAck);
                }
                final Integer _tmpReadCount;
                if (_cursor.isNull(_cursorIndexOfReadCount)) {
                    _tmpReadCount = null;
                } else {
                    _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
                }
                // Same positional construction as the other reads; the msgType argument here is
                // always 2.
                _item = new ChatRoomEntity(_tmpId,_tmpAgentServiceId,_tmpCalltype,_tmpChannel,_tmpCodeBlock,_tmpContent,_tmpCreateTime,_tmpCustomerId,_tmpForward,_tmpGroupAvatar,_tmpGroupName,_tmpInvite,_tmpIsAgentMes,_tmpIsMark,_tmpIsRead,_tmpIsRevoke,_tmpIsTransfer,_tmpLinkImage,_tmpLinkSummary,_tmpLinkTitle,_tmpLinkUrl,_tmpLogin,_tmpMsgType,_tmpQuoteId,_tmpReceiverId,_tmpRecordId,_tmpSendName,_tmpSkillId,_tmpTalkType,_tmpUpdateTime,_tmpUploadId,_tmpUserAvatar,_tmpUserId,_tmpVote,_tmpWarnUsers,_tmpBusinessId,_tmpIsAck,_tmpReadCount);
                _result.add(_item);
            }
            // An empty result comes back as an empty list, so callers can iterate without a null
            // check.
            return _result;
        } finally {
            // The cursor is closed on every exit path, and the pooled query is released after it.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row whose receiverId equals sessionId, with no msgType condition, so its
    // result includes every row getFileListById returns for the same session plus rows of all
    // other message types. A null sessionId yields an empty list.
    @Override
    public List<ChatRoomEntity> getFileListByIdAll(final String sessionId) {
        // The only condition is the receiverId comparison; the number of rows returned grows with
        // everything stored for that session.
        final String _sql = "SELECT * FROM chat_room WHERE receiverId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound as NULL when sessionId is null, which makes receiverId = NULL match nothing.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAgentServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentServiceId");
            final int _cursorIndexOfCalltype = CursorUtil.getColumnIndexOrThrow(_cursor, "calltype");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfCodeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "codeBlock");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfForward = CursorUtil.getColumnIndexOrThrow(_cursor, "forward");
            final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAvatar");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
            final int _cursorIndexOfIsAgentMes = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgentMes");
            final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isMark");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevoke");
            final int _cursorIndexOfIsTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransfer");
            final int _cursorIndexOfLinkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkImage");
            final int _cursorIndexOfLinkSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSummary");
            final int _cursorIndexOfLinkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTitle");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
            final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfQuoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteId");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
            final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
            final int _cursorIndexOfTalkType = CursorUtil.getColumnIndexOrThrow(_cursor, "talkType");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
            final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "vote");
            final int _cursorIndexOfWarnUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "warnUsers");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
            final int _cursorIndexOfIsAck = CursorUtil.getColumnIndexOrThrow(_cursor, "isAck");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
            // Presized from the full per-session row count, since no other filter narrows the
            // result.
            final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
            // One entity per stored row of the session, in the order SQLite yields them.
            while(_cursor.moveToNext()) {
                final ChatRoomEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpAgentServiceId;
                if (_cursor.isNull(_cursorIndexOfAgentServiceId)) {
                    _tmpAgentServiceId = null;
                } else {
                    _tmpAgentServiceId = _cursor.getString(_cursorIndexOfAgentServiceId);
                }
                final Integer _tmpCalltype;
                if (_cursor.isNull(_cursorIndexOfCalltype)) {
                    _tmpCalltype = null;
                } else {
                    _tmpCalltype = _cursor.getInt(_cursorIndexOfCalltype);
                }
                final Integer _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
                }
                final String _tmpCodeBlock;
                if (_cursor.isNull(_cursorIndexOfCodeBlock)) {
                    _tmpCodeBlock = null;
                } else {
                    _tmpCodeBlock = _cursor.getString(_cursorIndexOfCodeBlock);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpCustomerId;
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                }
                final String _tmpForward;
                if (_cursor.isNull(_cursorIndexOfForward)) {
                    _tmpForward = null;
                } else {
                    _tmpForward = _cursor.getString(_cursorIndexOfForward);
                }
                final String _tmpGroupAvatar;
                if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
                    _tmpGroupAvatar = null;
                } else {
                    _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
                }
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final String _tmpInvite;
                if (_cursor.isNull(_cursorIndexOfInvite)) {
                    _tmpInvite = null;
                } else {
                    _tmpInvite = _cursor.getString(_cursorIndexOfInvite);
                }
                final Integer _tmpIsAgentMes;
                if (_cursor.isNull(_cursorIndexOfIsAgentMes)) {
                    _tmpIsAgentMes = null;
                } else {
                    _tmpIsAgentMes = _cursor.getInt(_cursorIndexOfIsAgentMes);
                }
                final Integer _tmpIsMark;
                if (_cursor.isNull(_cursorIndexOfIsMark)) {
                    _tmpIsMark = null;
                } else {
                    _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
                }
                final Integer _tmpIsRead;
                if (_cursor.isNull(_cursorIndexOfIsRead)) {
                    _tmpIsRead = null;
                } else {
                    _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                }
                final Integer _tmpIsRevoke;
                if (_cursor.isNull(_cursorIndexOfIsRevoke)) {
                    _tmpIsRevoke = null;
                } else {
                    _tmpIsRevoke = _cursor.getInt(_cursorIndexOfIsRevoke);
                }
                final String _tmpIsTransfer;
                if (_cursor.isNull(_cursorIndexOfIsTransfer)) {
                    _tmpIsTransfer = null;
                } else {
                    _tmpIsTransfer = _cursor.getString(_cursorIndexOfIsTransfer);
                }
                final String _tmpLinkImage;
                if (_cursor.isNull(_cursorIndexOfLinkImage)) {
                    _tmpLinkImage = null;
                } else {
                    _tmpLinkImage = _cursor.getString(_cursorIndexOfLinkImage);
                }
                final String _tmpLinkSummary;
                if (_cursor.isNull(_cursorIndexOfLinkSummary)) {
                    _tmpLinkSummary = null;
                } else {
                    _tmpLinkSummary = _cursor.getString(_cursorIndexOfLinkSummary);
                }
                final String _tmpLinkTitle;
                if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
                    _tmpLinkTitle = null;
                } else {
                    _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
                }
                final String _tmpLinkUrl;
                if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                    _tmpLinkUrl = null;
                } else {
                    _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                }
                final String _tmpLogin;
                if (_cursor.isNull(_cursorIndexOfLogin)) {
                    _tmpLogin = null;
                } else {
                    _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
                }
                final Integer _tmpMsgType;
                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                    _tmpMsgType = null;
                } else {
                    // msgType may be any stored value or null here, unlike in getFileListById
                    // where it is fixed at 2.
                    _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                }
                final String _tmpQuoteId;
                if (_cursor.isNull(_cursorIndexOfQuoteId)) {
                    _tmpQuoteId = null;
                } else {
                    _tmpQuoteId = _cursor.getString(_cursorIndexOfQuoteId);
                }
                final String _tmpReceiverId;
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _tmpReceiverId = null;
                } else {
                    _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                final String _tmpSendName;
                if (_cursor.isNull(_cursorIndexOfSendName)) {
                    _tmpSendName = null;
                } else {
                    _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
                }
                final String _tmpSkillId;
                if (_cursor.isNull(_cursorIndexOfSkillId)) {
                    _tmpSkillId = null;
                } else {
                    _tmpSkillId = _cursor.getString(_cursorIndexOfSkillId);
                }
                final Integer _tmpTalkType;
                if (_cursor.isNull(_cursorIndexOfTalkType)) {
                    _tmpTalkType = null;
                } else {
                    _tmpTalkType = _cursor.getInt(_cursorIndexOfTalkType);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpUploadId;
                if (_cursor.isNull(_cursorIndexOfUploadId)) {
                    _tmpUploadId = null;
                } else {
                    _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
                }
                final String _tmpUserAvatar;
                if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
                    _tmpUserAvatar = null;
                } else {
                    _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpVote;
                if (_cursor.isNull(_cursorIndexOfVote)) {
                    _tmpVote = null;
                } else {
                    _tmpVote = _cursor.getString(_cursorIndexOfVote);
                }
                final String _tmpWarnUsers;
                if (_cursor.isNull(_cursorIndexOfWarnUsers)) {
                    _tmpWarnUsers = null;
                } else {
                    _tmpWarnUsers = _cursor.getString(_cursorIndexOfWarnUsers);
                }
                final String _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                } else {
                    _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                }
                final Integer _tmpIsAck;
                if (_cursor.isNull(_cursorIndexOfIsAck)) {
                    _tmpIsAck = null;
                } else {
                    _tmpIsAck = _cursor.getInt(_cursorIndexOfIsAck);
                }
                final Integer _tmpReadCount;
                if (_cursor.isNull(_cursorIndexOfReadCount)) {
                    _tmpReadCount = null;
                } else {
                    _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
                }
                // Built in the same 38-argument order as every other read in the class.
                _item = new ChatRoomEntity(_tmpId,_tmpAgentServiceId,_tmpCalltype,_tmpChannel,_tmpCodeBlock,_tmpContent,_tmpCreateTime,_tmpCustomerId,_tmpForward,_tmpGroupAvatar,_tmpGroupName,_tmpInvite,_tmpIsAgentMes,_tmpIsMark,_tmpIsRead,_tmpIsRevoke,_tmpIsTransfer,_tmpLinkImage,_tmpLinkSummary,_tmpLinkTitle,_tmpLinkUrl,_tmpLogin,_tmpMsgType,_tmpQuoteId,_tmpReceiverId,_tmpRecordId,_tmpSendName,_tmpSkillId,_tmpTalkType,_tmpUpdateTime,_tmpUploadId,_tmpUserAvatar,_tmpUserId,_tmpVote,_tmpWarnUsers,_tmpBusinessId,_tmpIsAck,_tmpReadCount);
                _result.add(_item);
            }
            // Returns the complete session list; the finally block releases the cursor and the
            // pooled query after it.
            return _result;
        } finally {
            // Closing the cursor before releasing the query, as in the other reads, keeps the
            // cleanup order the same across all five queries.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list: no type converter classes are needed, since every column maps
    // directly to a String or an Integer field through bindString, bindLong, getString and getInt.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

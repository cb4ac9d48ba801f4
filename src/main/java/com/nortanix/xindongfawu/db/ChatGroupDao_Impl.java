/*
 * Stores and reads chat-group rows in the `chat_group` table of a Room database. The constructor
 * builds two statement adapters, one for insert-or-replace and one for update-by-id, and both are
 * then shared by the write methods. Each adapter's bind callback copies the entity's 26 properties
 * into numbered SQL parameters and writes SQL NULL for any property that is null. Write methods
 * wrap the adapter call in a transaction so a batch is kept whole or rolled back whole. Read
 * methods acquire a pooled query, run it through DBUtil, map the cursor columns into a new entity,
 * and close the cursor and release the query in a finally block.
 */
package com.nortanix.xindongfawu.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Implements ChatGroupDao on top of one RoomDatabase, and keeps no state other than that database
 * and the two adapters built from it.
 */
@SuppressWarnings("unchecked")
public final class ChatGroupDao_Impl implements ChatGroupDao {
  /**
   * Database that every statement runs against; it also owns the transactions that the write
   * methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter, used by insertAll and by both insert overloads.
   */
  private final EntityInsertionAdapter<ChatGroupEntity> __insertionAdapterOfChatGroupEntity;

  /**
   * Update-by-id adapter, used by both update overloads.
   */
  private final EntityDeletionOrUpdateAdapter<ChatGroupEntity> __updateAdapterOfChatGroupEntity;

  /**
   * Builds the adapters only; no SQL is run until a DAO method is called.
   */
  public ChatGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatGroupEntity = new EntityInsertionAdapter<ChatGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // When a new row collides with an existing row on a unique or primary-key constraint, OR
        // REPLACE deletes the old row and inserts the new one, so inserting a group that is
        // already stored overwrites it instead of failing. The order of the 26 column names here
        // fixes the meaning of parameter numbers 1 to 26 in bind below.
        return "INSERT OR REPLACE INTO `chat_group` (`id`,`address`,`avatar`,`channel`,`contactsName`,`contactsPhone`,`createTime`,`creatorId`,`customerId`,`customerName`,`dismissedTime`,`exclusiveAgent`,`exclusiveAgentName`,`groupName`,`isDismiss`,`isMute`,`isDisturb`,`isOvert`,`lastTime`,`maxNum`,`msgText`,`profile`,`skillsId`,`skillsId_dictText`,`unread_num`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupEntity value) {
        // Each getter is tested for null before binding, so a missing value is stored as SQL NULL.
        // Parameter numbers must match the column order in createQuery; if either side is
        // reordered without the other, values land in the wrong columns without any error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          // Integer unboxing on a null would throw NullPointerException, which is why the null
          // test comes first. The value is widened to long here and read back with getInt in
          // getOne, which round-trips because the source is an Integer.
          stmt.bindLong(4, value.getChannel());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContactsName());
        }
        if (value.getContactsPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactsPhone());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        if (value.getCreatorId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatorId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerName());
        }
        if (value.getDismissedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDismissedTime());
        }
        if (value.getExclusiveAgent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExclusiveAgent());
        }
        if (value.getExclusiveAgentName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExclusiveAgentName());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGroupName());
        }
        if (value.isDismiss() == null) {
          stmt.bindNull(15);
        } else {
          // isDismiss, isMute and isOvert are bound as text, while isDisturb below is bound as a
          // number. getOne reads each one back with the same kind of getter, and the two sides
          // must stay paired.
          stmt.bindString(15, value.isDismiss());
        }
        if (value.isMute() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.isMute());
        }
        if (value.isDisturb() == null) {
          stmt.bindNull(17);
        } else {
          // isDisturb is the only flag-like property bound with bindLong; getOne reads it with
          // getInt.
          stmt.bindLong(17, value.isDisturb());
        }
        if (value.isOvert() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.isOvert());
        }
        if (value.getLastTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastTime());
        }
        if (value.getMaxNum() == null) {
          stmt.bindNull(20);
        } else {
          // maxNum is bound as a number and read back with getInt.
          stmt.bindLong(20, value.getMaxNum());
        }
        if (value.getMsgText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMsgText());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProfile());
        }
        if (value.getSkillsId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSkillsId());
        }
        if (value.getSkillsId_dictText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSkillsId_dictText());
        }
        if (value.getUnread_num() == null) {
          stmt.bindNull(25);
        } else {
          // unread_num is bound and read as text, not as a number, so any counting on it happens
          // outside this class.
          stmt.bindString(25, value.getUnread_num());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpdateTime());
        }
      }
    };
    this.__updateAdapterOfChatGroupEntity = new EntityDeletionOrUpdateAdapter<ChatGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // Changes the row whose id equals parameter 27, and also rewrites id itself with parameter
        // 1. Because both come from the same getter, the key does not change. If no row has that
        // id, nothing is written and no row is inserted. OR REPLACE means that if the new values
        // collide with a different row on a unique constraint, that other row is deleted.
        return "UPDATE OR REPLACE `chat_group` SET `id` = ?,`address` = ?,`avatar` = ?,`channel` = ?,`contactsName` = ?,`contactsPhone` = ?,`createTime` = ?,`creatorId` = ?,`customerId` = ?,`customerName` = ?,`dismissedTime` = ?,`exclusiveAgent` = ?,`exclusiveAgentName` = ?,`groupName` = ?,`isDismiss` = ?,`isMute` = ?,`isDisturb` = ?,`isOvert` = ?,`lastTime` = ?,`maxNum` = ?,`msgText` = ?,`profile` = ?,`skillsId` = ?,`skillsId_dictText` = ?,`unread_num` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupEntity value) {
        // Parameters 1 to 26 are bound exactly as in the insertion adapter; only parameter 27 is
        // added.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChannel());
        }
        if (value.getContactsName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContactsName());
        }
        if (value.getContactsPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactsPhone());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        if (value.getCreatorId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatorId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerName());
        }
        if (value.getDismissedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDismissedTime());
        }
        if (value.getExclusiveAgent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExclusiveAgent());
        }
        if (value.getExclusiveAgentName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExclusiveAgentName());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGroupName());
        }
        if (value.isDismiss() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.isDismiss());
        }
        if (value.isMute() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.isMute());
        }
        if (value.isDisturb() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.isDisturb());
        }
        if (value.isOvert() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.isOvert());
        }
        if (value.getLastTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastTime());
        }
        if (value.getMaxNum() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMaxNum());
        }
        if (value.getMsgText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMsgText());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProfile());
        }
        if (value.getSkillsId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSkillsId());
        }
        if (value.getSkillsId_dictText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSkillsId_dictText());
        }
        if (value.getUnread_num() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUnread_num());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpdateTime());
        }
        // Parameter 27 feeds the WHERE clause. A null id becomes `id = NULL`, which is never true
        // in SQL, so an entity without an id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<ChatGroupEntity> chats) {
    // Rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. For
    // example, with a list of three groups where the second fails, none of the three stays stored.
    __db.beginTransaction();
    try {
      // Binds and runs the same statement once for each list element. An empty list commits a
      // transaction that writes nothing.
      __insertionAdapterOfChatGroupEntity.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form; the transaction makes it behave the same way as the list forms on failure.
   */
  @Override
  public void insert(final ChatGroupEntity chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatGroupEntity.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same body as insertAll; both overloads take a list and go through the same adapter and
   * transaction.
   */
  @Override
  public void insert(final List<ChatGroupEntity> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatGroupEntity.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatGroupEntity chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count that handle returns is not passed on, so a caller cannot tell whether any
      // row matched the id.
      __updateAdapterOfChatGroupEntity.handle(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ChatGroupEntity> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one update per element inside this single transaction, so a failure part-way rolls
      // back the earlier updates in the list.
      __updateAdapterOfChatGroupEntity.handleMultiple(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCount() {
    // count(*) without GROUP BY always returns exactly one row, so the 0 fallback below is reached
    // only if no row comes back at all.
    final String _sql = "SELECT count(*) FROM chat_group";
    // Zero bind arguments. The pooled query object must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal, so the
    // query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose id matches, or null when none does. A null id binds SQL NULL,
   * which matches no row, so getOne(null) returns null.
   */
  @Override
  public ChatGroupEntity getOne(final String id) {
    final String _sql = "SELECT * FROM chat_group WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQL parameter numbers start at 1.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query uses SELECT *, so their physical order in
      // the table does not matter. getColumnIndexOrThrow fails at once if the table lacks any
      // expected column, instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsName");
      final int _cursorIndexOfContactsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsPhone");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfDismissedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedTime");
      final int _cursorIndexOfExclusiveAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusiveAgent");
      final int _cursorIndexOfExclusiveAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusiveAgentName");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfIsDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismiss");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfIsDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisturb");
      final int _cursorIndexOfIsOvert = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvert");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfMaxNum = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNum");
      final int _cursorIndexOfMsgText = CursorUtil.getColumnIndexOrThrow(_cursor, "msgText");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
      final int _cursorIndexOfSkillsId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillsId");
      final int _cursorIndexOfSkillsIdDictText = CursorUtil.getColumnIndexOrThrow(_cursor, "skillsId_dictText");
      final int _cursorIndexOfUnreadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_num");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final ChatGroupEntity _result;
      // Only the first row is mapped; if several rows shared an id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // Every column is checked with isNull before it is read, so SQL NULL becomes Java null
        // rather than an empty string or zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final Integer _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          // channel, isDisturb and maxNum are read with getInt into Integer, matching the bindLong
          // calls used when writing them.
          _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        }
        final String _tmpContactsName;
        if (_cursor.isNull(_cursorIndexOfContactsName)) {
          _tmpContactsName = null;
        } else {
          _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
        }
        final String _tmpContactsPhone;
        if (_cursor.isNull(_cursorIndexOfContactsPhone)) {
          _tmpContactsPhone = null;
        } else {
          _tmpContactsPhone = _cursor.getString(_cursorIndexOfContactsPhone);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpDismissedTime;
        if (_cursor.isNull(_cursorIndexOfDismissedTime)) {
          _tmpDismissedTime = null;
        } else {
          _tmpDismissedTime = _cursor.getString(_cursorIndexOfDismissedTime);
        }
        final String _tmpExclusiveAgent;
        if (_cursor.isNull(_cursorIndexOfExclusiveAgent)) {
          _tmpExclusiveAgent = null;
        } else {
          _tmpExclusiveAgent = _cursor.getString(_cursorIndexOfExclusiveAgent);
        }
        final String _tmpExclusiveAgentName;
        if (_cursor.isNull(_cursorIndexOfExclusiveAgentName)) {
          _tmpExclusiveAgentName = null;
        } else {
          _tmpExclusiveAgentName = _cursor.getString(_cursorIndexOfExclusiveAgentName);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpIsDismiss;
        if (_cursor.isNull(_cursorIndexOfIsDismiss)) {
          _tmpIsDismiss = null;
        } else {
          // isDismiss, isMute and isOvert are read as strings, matching the bindString calls used
          // when writing them.
          _tmpIsDismiss = _cursor.getString(_cursorIndexOfIsDismiss);
        }
        final String _tmpIsMute;
        if (_cursor.isNull(_cursorIndexOfIsMute)) {
          _tmpIsMute = null;
        } else {
          _tmpIsMute = _cursor.getString(_cursorIndexOfIsMute);
        }
        final Integer _tmpIsDisturb;
        if (_cursor.isNull(_cursorIndexOfIsDisturb)) {
          _tmpIsDisturb = null;
        } else {
          // isDisturb is read with getInt, the numeric counterpart of the bindLong used for it in
          // both adapters.
          _tmpIsDisturb = _cursor.getInt(_cursorIndexOfIsDisturb);
        }
        final String _tmpIsOvert;
        if (_cursor.isNull(_cursorIndexOfIsOvert)) {
          _tmpIsOvert = null;
        } else {
          _tmpIsOvert = _cursor.getString(_cursorIndexOfIsOvert);
        }
        final String _tmpLastTime;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLastTime = null;
        } else {
          _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
        }
        final Integer _tmpMaxNum;
        if (_cursor.isNull(_cursorIndexOfMaxNum)) {
          _tmpMaxNum = null;
        } else {
          _tmpMaxNum = _cursor.getInt(_cursorIndexOfMaxNum);
        }
        final String _tmpMsgText;
        if (_cursor.isNull(_cursorIndexOfMsgText)) {
          _tmpMsgText = null;
        } else {
          _tmpMsgText = _cursor.getString(_cursorIndexOfMsgText);
        }
        final String _tmpProfile;
        if (_cursor.isNull(_cursorIndexOfProfile)) {
          _tmpProfile = null;
        } else {
          _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
        }
        final String _tmpSkillsId;
        if (_cursor.isNull(_cursorIndexOfSkillsId)) {
          _tmpSkillsId = null;
        } else {
          _tmpSkillsId = _cursor.getString(_cursorIndexOfSkillsId);
        }
        final String _tmpSkillsId_dictText;
        if (_cursor.isNull(_cursorIndexOfSkillsIdDictText)) {
          _tmpSkillsId_dictText = null;
        } else {
          _tmpSkillsId_dictText = _cursor.getString(_cursorIndexOfSkillsIdDictText);
        }
        final String _tmpUnread_num;
        if (_cursor.isNull(_cursorIndexOfUnreadNum)) {
          _tmpUnread_num = null;
        } else {
          // unread_num is read as a string, matching how it is bound.
          _tmpUnread_num = _cursor.getString(_cursorIndexOfUnreadNum);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // Arguments are passed in the same order as the columns, and that order must match the
        // ChatGroupEntity constructor's parameters. Swapping two String arguments would still
        // compile but would put values into the wrong properties.
        _result = new ChatGroupEntity(_tmpId,_tmpAddress,_tmpAvatar,_tmpChannel,_tmpContactsName,_tmpContactsPhone,_tmpCreateTime,_tmpCreatorId,_tmpCustomerId,_tmpCustomerName,_tmpDismissedTime,_tmpExclusiveAgent,_tmpExclusiveAgentName,_tmpGroupName,_tmpIsDismiss,_tmpIsMute,_tmpIsDisturb,_tmpIsOvert,_tmpLastTime,_tmpMaxNum,_tmpMsgText,_tmpProfile,_tmpSkillsId,_tmpSkillsId_dictText,_tmpUnread_num,_tmpUpdateTime);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed: every column maps directly to String or Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

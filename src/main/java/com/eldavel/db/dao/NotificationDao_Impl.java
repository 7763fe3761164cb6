/*
 * Stores and reads notification rows in SQLite through Room for the NotificationDao interface.
 * Writes of a whole Notification go through adapters built once in the constructor, each binding
 * the object's fields to one fixed SQL statement. Bulk deletes and read-status changes reuse
 * shared statements that are acquired, bound and released on each call. Every write runs in its
 * own transaction that commits only once setTransactionSuccessful is reached, so a failing
 * statement leaves the table as it was. Reads bind their arguments to a pooled RoomSQLiteQuery,
 * copy cursor columns into new Notification objects, and close the cursor and release the query in
 * finally blocks.
 */
package com.eldavel.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.eldavel.entity.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotificationDao_Impl implements NotificationDao {
  /**
   * Single database handle shared by every adapter, statement and query below; all transactions in
   * this class begin and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  /**
   * Shared statements are compiled once and then handed out through acquire and released after
   * use, instead of being compiled again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationStatus;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite choose the key when id is the
        // table's integer primary key. OR REPLACE deletes any row whose unique key clashes with
        // the new one and writes this one in its place, so inserting an existing id overwrites
        // that row.
        return "INSERT OR REPLACE INTO `Notification` (`id`,`notificationId`,`type`,`title`,`message`,`time`,`read`,`icon`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, final Notification value) {
        // Bind indexes follow the column order of the INSERT: 1 is id, 9 is priority.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getNotificationId());
        // Null strings are bound as SQL NULL, and the readers below turn NULL back into null
        // through isNull.
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessage());
        }
        statement.bindLong(6, value.getTime());
        final int _tmp;
        // The boolean is stored as 1 or 0, and the readers rebuild it as any nonzero value meaning
        // true.
        _tmp = value.getRead() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (value.getIcon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getIcon());
        }
        statement.bindLong(9, value.getPriority());
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw out of handle, so the caller's transaction
        // is never marked successful and rolls back.
        return "UPDATE OR ABORT `Notification` SET `id` = ?,`notificationId` = ?,`type` = ?,`title` = ?,`message` = ?,`time` = ?,`read` = ?,`icon` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, final Notification value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getNotificationId());
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessage());
        }
        statement.bindLong(6, value.getTime());
        final int _tmp;
        _tmp = value.getRead() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (value.getIcon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getIcon());
        }
        statement.bindLong(9, value.getPriority());
        // The tenth argument feeds the WHERE clause, so the row is matched by the object's id,
        // which also rewrites id to that same value.
        statement.bindLong(10, value.getId());
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound; every other field of the passed object is ignored when matching.
        return "DELETE FROM `Notification` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, final Notification value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats table names without regard to case, so this hits the same table as the
        // quoted `Notification` above.
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on notificationId, not id, so every row that carries that notificationId gets
        // the new read flag.
        final String _query = "UPDATE notification SET read=? WHERE notificationId=?";
        return _query;
      }
    };
  }

  /**
   * Nothing needs supplying here because this class uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Notification notification) {
    // Room throws here if a suspending transaction is open on this database but this thread is not
    // part of it, instead of blocking on it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotification(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row with no matching id deletes nothing and raises no error.
      __deletionAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotification(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows from handle is dropped, so updating an id that is not stored
      // passes silently.
      __updateAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotification() {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be released in the outer finally so the shared statement can be
    // handed out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotification.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row, with no WHERE clause.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllNotification.release(_stmt);
    }
  }

  @Override
  public void updateNotificationStatus(final int notificationId, final boolean isRead) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Index 1 is the read value as 1 or 0 and index 2 is the notificationId, in the order the
    // placeholders appear in the UPDATE.
    _tmp = isRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, notificationId);
    try {
      __db.beginTransaction();
      try {
        // Every row with the given notificationId is updated, whatever its type, inside one
        // transaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNotificationStatus.release(_stmt);
    }
  }

  @Override
  public List<Notification> allNotification(int offset) {
    // Returns pages of at most 20 rows, newest time first; offset is the number of rows skipped,
    // so offset 0 gives rows 1 to 20 and offset 40 gives rows 41 to 60.
    final String _sql = "SELECT * FROM notification ORDER BY time DESC LIMIT 20 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, so the order of SELECT * does not matter;
      // a missing column throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The list is sized from the cursor's row count, which the LIMIT keeps at 20 or fewer.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final String _tmpType;
        // Checking isNull first keeps a NULL column as null instead of reading it as a string.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any nonzero stored value reads back as true, matching the 1 or 0 written by the
        // adapters.
        _tmpRead = _tmp != 0;
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        // Arguments are passed in the constructor's order: id, notificationId, type, title,
        // message, time, read, icon, priority.
        _item = new Notification(_tmpId,_tmpNotificationId,_tmpType,_tmpTitle,_tmpMessage,_tmpTime,_tmpRead,_tmpIcon,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed even when mapping throws; the released query returns to Room's
      // pool and must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int allNotificationCount() {
    // COUNT('*') counts a string literal that is never NULL, so every row is counted.
    final String _sql = "SELECT COUNT('*') FROM notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query always yields one row; the 0 branch only covers a cursor that has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int allUnreadNotificationCount(boolean isRead) {
    final String _sql = "SELECT COUNT('*') FROM notification WHERE read=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Notification checkNotification(int notificationId, String type) {
    // Both conditions must hold, so the same notificationId under a different type is not found.
    final String _sql = "SELECT * FROM notification WHERE notificationId =? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, notificationId);
    _argIndex = 2;
    // A null type binds NULL, and `type = NULL` never matches in SQL, so a null type always yields
    // a null result.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final Notification _result;
      // Only the first matching row is mapped; with no ORDER BY, which row comes first is up to
      // SQLite when several match. No row gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result = new Notification(_tmpId,_tmpNotificationId,_tmpType,_tmpTitle,_tmpMessage,_tmpTime,_tmpRead,_tmpIcon,_tmpPriority);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Notification checkNotificationById(int notificationId) {
    // Unlike checkNotification, type is not considered, so any row with this notificationId can be
    // returned.
    final String _sql = "SELECT * FROM notification WHERE notificationId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, notificationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final Notification _result;
      // No matching row returns null; otherwise only the first row is read.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result = new Notification(_tmpId,_tmpNotificationId,_tmpType,_tmpTitle,_tmpMessage,_tmpTime,_tmpRead,_tmpIcon,_tmpPriority);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteNotification(List<Integer> deleteNotificationIDs) {
    // The SQL text is built on each call because the number of placeholders follows the size of
    // the list.
    __db.assertNotSuspendingTransaction();
    // For ids [4, 7, 9] this produces "DELETE FROM notification WHERE id IN(?,?,?)" with 4, 7 and
    // 9 bound at indexes 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM notification WHERE id IN(");
    // size() is called on the list directly, so a null list throws here before any SQL runs.
    final int _inputSize = deleteNotificationIDs.size();
    // one "?" placeholder per id
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled for this call only and is not one of the shared statements
    // acquired above.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : deleteNotificationIDs) {
      // A null element is bound as NULL, which matches no id, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.intValue());
      }
      _argIndex ++;
    }
    // All the listed rows are deleted by one statement inside one transaction, so they go together
    // or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

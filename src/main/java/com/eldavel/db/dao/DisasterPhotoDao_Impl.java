/*
 * Stores and reads DisasterPhoto rows in the disaster_photo table through a RoomDatabase. The
 * constructor builds three statement holders once: an insert-or-replace adapter, a delete-by-id
 * adapter and a shared delete-all statement. Each write method wraps its one statement in a
 * transaction. Reads run the same SELECT either at once (allPhoto, loadRowCount) or through the
 * invalidation tracker, which reruns it whenever disaster_photo changes. Rows are mapped by
 * looking up column indexes by name, so the table's column order does not matter.
 */
package com.eldavel.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.eldavel.entity.DisasterPhoto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DisasterPhotoDao_Impl implements DisasterPhotoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDisasterPhoto;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDisasterPhoto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DisasterPhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisasterPhoto = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (DisasterPhoto) value);
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a new photo that has no id yet gets its key
        // from the table's own key rule. Any other id is written as given, and OR REPLACE
        // overwrites a row that collides on a unique key.
        return "INSERT OR REPLACE INTO `disaster_photo` (`id`,`path`,`uuid`) VALUES (nullif(?, 0),?,?)";
      }

      // Slots follow the column list: 1 id, 2 path, 3 uuid. A null path or uuid is bound with
      // bindNull instead of passing null to bindString.
      protected void bind(SupportSQLiteStatement stmt, DisasterPhoto value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfDisasterPhoto = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (DisasterPhoto) value);
      }

      @Override
      protected String createQuery() {
        // Only the id picks the row, so path and uuid on the object passed in have no effect on
        // what gets deleted.
        return "DELETE FROM `disaster_photo` WHERE `id` = ?";
      }

      protected void bind(SupportSQLiteStatement stmt, DisasterPhoto value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The shared statement is compiled once and handed out through acquire/release, so repeated
    // deleteAll calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM disaster_photo";
        return _query;
      }
    };
  }

  @Override
  public void insert(DisasterPhoto photo) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDisasterPhoto.insert(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DisasterPhoto disasterPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is dropped here, so deleting an
      // id that is not in the table passes silently.
      __deletionAdapterOfDisasterPhoto.handle(disasterPhoto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction, and the outer finally returns it even
    // when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public androidx.lifecycle.LiveData allPhotoLiveData() {
    final String _sql = "SELECT * FROM disaster_photo";
    // The query has no bind arguments. It stays acquired for the life of the LiveData because
    // call() runs again on every invalidation, and finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction. The callable is rerun each time the
    // disaster_photo table is written while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"disaster_photo"}, false, new Callable<List<DisasterPhoto>>() {
      @Override
      public List<DisasterPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<DisasterPhoto> _result = new ArrayList<DisasterPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DisasterPhoto _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new DisasterPhoto(_tmpId,_tmpPath,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, not after
        // each run.
        _statement.release();
      }
    });
  }

  @Override
  public int loadRowCount() {
    // COUNT(id) counts only rows whose id is not NULL.
    final String _sql = "SELECT COUNT(id) FROM disaster_photo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row, and the 0 branch covers a cursor that comes back
      // empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, in finally, so both happen even if
      // reading throws.
      _statement.release();
    }
  }

  @Override
  public List<DisasterPhoto> allPhoto() {
    final String _sql = "SELECT * FROM disaster_photo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final List<DisasterPhoto> _result = new ArrayList<DisasterPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DisasterPhoto _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item = new DisasterPhoto(_tmpId,_tmpPath,_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list means this DAO declares no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

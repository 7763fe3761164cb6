/*
 * Room-generated DAO for the Branch table: insert writes a list of branches inside one transaction
 * through a reusable insertion statement, and allBranch reads every row back into Branch objects.
 * Both paths share the single RoomDatabase passed to the constructor.
 */
package com.eldavel.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.eldavel.entity.Branch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BranchDao_Impl implements BranchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Branch> __insertionAdapterOfBranch;

  public BranchDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBranch = new EntityInsertionAdapter<Branch>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a primary or unique key
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Branch` (`branchId`,`branchName`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Branch entity) {
        // Placeholders are 1-based: index 1 is branchId and 2 is branchName, and a null name is
        // bound as SQL NULL.
        statement.bindLong(1, entity.getBranchId());
        if (entity.getBranchName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBranchName());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<Branch> branch) {
    // The transaction makes the list insert all-or-nothing: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBranch.insert(branch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Branch> allBranch() {
    final String _sql = "SELECT * FROM branch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if a column is missing, so renaming
      // a field requires matching changes here.
      final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchName");
      final List<Branch> _result = new ArrayList<Branch>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Branch _item;
        final int _tmpBranchId;
        _tmpBranchId = _cursor.getInt(_cursorIndexOfBranchId);
        final String _tmpBranchName;
        if (_cursor.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        }
        _item = new Branch(_tmpBranchId,_tmpBranchName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement run even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}

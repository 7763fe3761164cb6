/*
 * Saves and loads UserRole rows. insert writes a whole list in one transaction through an INSERT
 * OR REPLACE adapter built in the constructor, binding the role id and the nullable role name.
 * allUserRole reads every row back, finds the two columns by name, builds one UserRole per row,
 * then closes the cursor and releases the query.
 */
package com.eldavel.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.eldavel.entity.UserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserRoleDao_Impl implements UserRoleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserRole;

  public UserRoleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRole = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (UserRole) entity);
      }

      protected void bind(final SupportSQLiteStatement statement,
          final UserRole entity) {
        statement.bindLong(1, entity.getRoleId());
        if (entity.getRoleName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRoleName());
        }
      }

      @Override
      protected String createQuery() {
        // A row that conflicts on a unique key is replaced rather than failing the batch.
        return "INSERT OR REPLACE INTO `UserRole` (`roleId`,`roleName`) VALUES (?,?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<UserRole> allUserRole() {
    // SQLite matches table names without regard to case, so userrole reads the UserRole table that
    // insert writes.
    final String _sql = "SELECT * FROM userrole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final List<UserRole> _result = new ArrayList<UserRole>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserRole _item;
        final int _tmpRoleId;
        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        final String _tmpRoleName;
        // A NULL roleName stays null in the built UserRole.
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        _item = new UserRole(_tmpRoleId,_tmpRoleName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final List<UserRole> userRole) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the list: a failure partway rolls back the roles already written in this
    // call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserRole.insert(userRole);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

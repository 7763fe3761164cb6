/*
 * Stores and reads TrackingPoint rows in the tracking_point table. Writes go through an insertion
 * adapter and a shared delete statement, both built once in the constructor, and each write runs
 * inside its own transaction. Reads build a fresh query, map every cursor row to a TrackingPoint
 * by column name and return the rows as a list. liveAllTrackingPoints wraps the same mapping in a
 * LiveData that reruns it whenever the table is invalidated through this database.
 */
package com.eldavel.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.eldavel.tracking.TrackingPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TrackingPointDao_Impl implements TrackingPointDao {
  private final RoomDatabase __db;

  /**
   * Reused by insert for every batch; holds the per-row bind logic and the SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTrackingPoint;

  /**
   * Pooled DELETE statement: acquire it, run it, then release it so later calls reuse the compiled
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPoints;

  public TrackingPointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingPoint = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (TrackingPoint) entity);
      }

      protected void bind(final SupportSQLiteStatement statement,
          final TrackingPoint entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLng());
        statement.bindLong(4, entity.getTimestamp());
        // Speed and bearing are nullable Doubles; a missing reading is stored as NULL, not as 0.
        if (entity.getSpeed() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getSpeed());
        }
        if (entity.getBearing() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getBearing());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a point with id 0 is inserted without
        // an id of its own, while an id such as 7 stays 7 and replaces a conflicting row.
        return "INSERT OR REPLACE INTO `tracking_point` (`id`,`lat`,`lng`,`timestamp`,`speed`,`bearing`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAllPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracking_point";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<TrackingPoint> allTrackingPoints() {
    final String _sql = "SELECT * FROM tracking_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if the caller is inside a suspending transaction, where this blocking read must
    // not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order SELECT * returns; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      // Capacity is the row count; an empty table returns an empty list, never null.
      final List<TrackingPoint> _result = new ArrayList<TrackingPoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = (int) (_cursor.getInt(_cursorIndexOfId));
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Double _tmpSpeed;
        // isNull is checked first because getDouble alone cannot report NULL, which keeps a
        // missing speed apart from a speed of zero.
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final Double _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
        }
        _result.add(new TrackingPoint(_tmpId,_tmpLat,_tmpLng,_tmpTimestamp,_tmpSpeed,_tmpBearing));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllPoints() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPoints.acquire();
    try {
      // setTransactionSuccessful is reached only if executeUpdateDelete does not throw; otherwise
      // endTransaction rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the statement goes back to the pool even when the
      // transaction fails.
      __preparedStmtOfDeleteAllPoints.release(_stmt);
    }
  }

  @Override
  public void insert(final List<TrackingPoint> points) {
    __db.assertNotSuspendingTransaction();
    // The whole batch is one transaction: if any row fails, endTransaction rolls back every row
    // from this call; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackingPoint.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public androidx.lifecycle.LiveData liveAllTrackingPoints() {
    final String _sql = "SELECT * FROM tracking_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the tracking_point table; after each change the callable reruns and the LiveData
    // receives a fresh list. The false argument means call runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tracking_point"}, false, new Callable<List<TrackingPoint>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<TrackingPoint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final List<TrackingPoint> _result = new ArrayList<TrackingPoint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = (int) (_cursor.getInt(_cursorIndexOfId));
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final Double _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
            }
            final Double _tmpBearing;
            if (_cursor.isNull(_cursorIndexOfBearing)) {
              _tmpBearing = null;
            } else {
              _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
            }
            _result.add(new TrackingPoint(_tmpId,_tmpLat,_tmpLng,_tmpTimestamp,_tmpSpeed,_tmpBearing));
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay usable for the next rerun.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int loadRowCount() {
    // COUNT(id) counts rows whose id is not NULL; three stored points give 3.
    final String _sql = "SELECT COUNT(id) FROM tracking_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields one row, so the 0 fallback only guards an empty
      // cursor.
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
}

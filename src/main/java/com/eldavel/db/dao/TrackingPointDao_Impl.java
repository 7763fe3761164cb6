package com.eldavel.db.dao;

import W2.i_2;
import W2.q_2;
import W2.t_2;
import W2.y_2;

import Y2.a_2;
import Y2.b_2;

import a3.k_2;

import android.database.Cursor;

import com.eldavel.tracking.TrackingPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TrackingPointDao_Impl implements TrackingPointDao {
  private final q_2 __db;

  private final i_2 __insertionAdapterOfTrackingPoint;

  private final y_2 __preparedStmtOfDeleteAllPoints;

  public TrackingPointDao_Impl(final q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingPoint = new i_2(__db) {
      @Override
      protected void bind(final k_2 statement, final Object entity) {
        bind(statement, (TrackingPoint) entity);
      }

      protected void bind(final k_2 statement,
          final TrackingPoint entity) {
        statement.b0(1, entity.getId());
        statement.P(2, entity.getLat());
        statement.P(3, entity.getLng());
        statement.b0(4, entity.getTimestamp());
        // speed and bearing may be null. A null is kept as NULL in the row and is not written as
        // 0.
        if (entity.getSpeed() == null) {
          statement.C0(5);
        } else {
          statement.P(5, entity.getSpeed());
        }
        if (entity.getBearing() == null) {
          statement.C0(6);
        } else {
          statement.P(6, entity.getBearing());
        }
      }

      @Override
      protected String createQuery() {
        // nullif sends NULL in place of an id of 0, so 0 stands for a point with no id yet. Any
        // other id is written as given.
        return "INSERT OR REPLACE INTO `tracking_point` (`id`,`lat`,`lng`,`timestamp`,`speed`,`bearing`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAllPoints = new y_2(__db) {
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
    final t_2 _statement = t_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfLat = a_2.e(_cursor, "lat");
      final int _cursorIndexOfLng = a_2.e(_cursor, "lng");
      final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
      final int _cursorIndexOfSpeed = a_2.e(_cursor, "speed");
      final int _cursorIndexOfBearing = a_2.e(_cursor, "bearing");
      // The list is sized to the cursor's row count. An empty table gives an empty list, never
      // null.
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
        // getDouble reads a NULL column as 0.0, so checking isNull first keeps a missing speed
        // apart from a real zero.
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
      _statement.l();
    }
  }

  @Override
  public void deleteAllPoints() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back even if the delete or the
    // transaction fails.
    final k_2 _stmt = __preparedStmtOfDeleteAllPoints.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.L();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPoints.release(_stmt);
    }
  }

  @Override
  public void insert(final List<TrackingPoint> points) {
    __db.assertNotSuspendingTransaction();
    // All points go in one transaction. If any insert throws, success is never marked and
    // endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackingPoint.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public androidx.lifecycle.t_2 liveAllTrackingPoints() {
    final String _sql = "SELECT * FROM tracking_point";
    final t_2 _statement = t_2.i(_sql, 0);
    // The query is tied to the tracking_point table name, and each call() re-reads every row.
    return __db.getInvalidationTracker().e(new String[] {"tracking_point"}, false, new Callable<List<TrackingPoint>>() {
      @Override
      protected void finalize() {
        _statement.l();
      }

      @Override
      public List<TrackingPoint> call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfLat = a_2.e(_cursor, "lat");
          final int _cursorIndexOfLng = a_2.e(_cursor, "lng");
          final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
          final int _cursorIndexOfSpeed = a_2.e(_cursor, "speed");
          final int _cursorIndexOfBearing = a_2.e(_cursor, "bearing");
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
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int loadRowCount() {
    // COUNT(id) skips rows whose id is NULL.
    final String _sql = "SELECT COUNT(id) FROM tracking_point";
    final t_2 _statement = t_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row. The else branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }
}

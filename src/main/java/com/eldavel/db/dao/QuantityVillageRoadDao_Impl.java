/*
 * Maps QuantityVillageRoad objects to the quantity_village_road table through Room, matching rows
 * by the uuid column. Insert, update and delete each run one adapter statement inside a
 * transaction that commits only if that statement succeeds. The defect list has no direct SQLite
 * column type, so a single DefectScoreConverter turns it into a string on write and parses it back
 * on read. Both readers look a row up by uuid: one returns it at once, the other wraps the same
 * mapping in a LiveData that runs the query again whenever the table changes.
 */
package com.eldavel.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.eldavel.db.converter.DefectScoreConverter;
import com.eldavel.entity.DefectScore;
import com.eldavel.entity.QuantityVillageRoad;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class QuantityVillageRoadDao_Impl implements QuantityVillageRoadDao {
  /**
   * One converter instance is used for writing (objectListToString) and reading
   * (stringToObjectList), so the text written is in the format it parses back.
   */
  private final DefectScoreConverter __defectScoreConverter = new DefectScoreConverter();

  /**
   * Database handle shared by the adapters, the queries and the LiveData built in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuantityVillageRoad> __insertionAdapterOfQuantityVillageRoad;

  private final EntityDeletionOrUpdateAdapter<QuantityVillageRoad> __deletionAdapterOfQuantityVillageRoad;

  private final EntityDeletionOrUpdateAdapter<QuantityVillageRoad> __updateAdapterOfQuantityVillageRoad;

  public QuantityVillageRoadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuantityVillageRoad = new EntityInsertionAdapter<QuantityVillageRoad>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a second insert with a uuid already in the table replaces that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `quantity_village_road` (`uuid`,`totalLength`,`complainId`,`rehabId`,`treatmentId`,`remark`,`defect`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          final QuantityVillageRoad value) {
        // A null uuid is bound as SQL NULL instead of being passed to bindString.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        // Boxed Integer fields are null-checked before unboxing; a null becomes SQL NULL, and a
        // value is bound through intValue.
        if (value.getTotalLength() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTotalLength().intValue());
        }
        if (value.getComplainId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getComplainId().intValue());
        }
        if (value.getRehabId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getRehabId().intValue());
        }
        if (value.getTreatmentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getTreatmentId().intValue());
        }
        if (value.getRemark() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getRemark());
        }
        final String _tmp;
        // The defect list is stored as the converter's string; if the converter returns null, the
        // column is written as NULL.
        _tmp = __defectScoreConverter.objectListToString(value.getDefect());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfQuantityVillageRoad = new EntityDeletionOrUpdateAdapter<QuantityVillageRoad>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by uuid alone; a null uuid binds NULL, which matches no row.
        return "DELETE FROM `quantity_village_road` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          final QuantityVillageRoad value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfQuantityVillageRoad = new EntityDeletionOrUpdateAdapter<QuantityVillageRoad>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw out of handle, so updateQuantity's
        // transaction rolls back.
        return "UPDATE OR ABORT `quantity_village_road` SET `uuid` = ?,`totalLength` = ?,`complainId` = ?,`rehabId` = ?,`treatmentId` = ?,`remark` = ?,`defect` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          final QuantityVillageRoad value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getTotalLength() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTotalLength().intValue());
        }
        if (value.getComplainId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getComplainId().intValue());
        }
        if (value.getRehabId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getRehabId().intValue());
        }
        if (value.getTreatmentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getTreatmentId().intValue());
        }
        if (value.getRemark() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getRemark());
        }
        final String _tmp;
        _tmp = __defectScoreConverter.objectListToString(value.getDefect());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // The eighth argument feeds the WHERE clause, so the row to change is found by the
        // object's own uuid.
        if (value.getUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUuid());
        }
      }
    };
  }

  /**
   * No converters have to be supplied from outside because DefectScoreConverter is created
   * directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final QuantityVillageRoad villageRoadQuantity) {
    // Room throws here if a suspending transaction is open on this database but this thread is not
    // part of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw from the insert skips setTransactionSuccessful, so endTransaction rolls it back.
      __insertionAdapterOfQuantityVillageRoad.insert(villageRoadQuantity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuantityVillageRoad quantityVillageRoad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A uuid that is not stored deletes nothing and raises no error.
      __deletionAdapterOfQuantityVillageRoad.handle(quantityVillageRoad);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuantity(final QuantityVillageRoad villageRoadQuantity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is dropped, so an update that matches no uuid passes
      // silently.
      __updateAdapterOfQuantityVillageRoad.handle(villageRoadQuantity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public QuantityVillageRoad getSingleVillageRoadQuantity(String reportId) {
    final String _sql = "SELECT * FROM quantity_village_road WHERE uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reportId binds NULL, which matches no row, so the method then returns null.
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfComplainId = CursorUtil.getColumnIndexOrThrow(_cursor, "complainId");
      final int _cursorIndexOfRehabId = CursorUtil.getColumnIndexOrThrow(_cursor, "rehabId");
      final int _cursorIndexOfTreatmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "treatmentId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "defect");
      final QuantityVillageRoad _result;
      // Returns null when no row matches; otherwise only the first row is mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final Integer _tmpTotalLength;
        // Reading into a boxed Integer lets a NULL column come back as null rather than as 0.
        if (_cursor.isNull(_cursorIndexOfTotalLength)) {
          _tmpTotalLength = null;
        } else {
          _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
        }
        final Integer _tmpComplainId;
        if (_cursor.isNull(_cursorIndexOfComplainId)) {
          _tmpComplainId = null;
        } else {
          _tmpComplainId = _cursor.getInt(_cursorIndexOfComplainId);
        }
        final Integer _tmpRehabId;
        if (_cursor.isNull(_cursorIndexOfRehabId)) {
          _tmpRehabId = null;
        } else {
          _tmpRehabId = _cursor.getInt(_cursorIndexOfRehabId);
        }
        final Integer _tmpTreatmentId;
        if (_cursor.isNull(_cursorIndexOfTreatmentId)) {
          _tmpTreatmentId = null;
        } else {
          _tmpTreatmentId = _cursor.getInt(_cursorIndexOfTreatmentId);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final List<DefectScore> _tmpDefect;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDefect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDefect);
        }
        // The raw column text, which may be null, goes straight to the converter, and its result
        // is stored as the defect list.
        _tmpDefect = __defectScoreConverter.stringToObjectList(_tmp);
        _result = new QuantityVillageRoad(_tmpUuid,_tmpTotalLength,_tmpComplainId,_tmpRehabId,_tmpTreatmentId,_tmpRemark,_tmpDefect);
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
  public androidx.lifecycle.LiveData getVillageRoadQuantity(String reportId) {
    // The argument is bound once here, so every later run of the LiveData query uses this same
    // reportId.
    final String _sql = "SELECT * FROM quantity_village_road WHERE uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportId);
    }
    // Room runs the callable on its query executor while the LiveData is observed, and again each
    // time quantity_village_road changes; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"quantity_village_road"},false,new Callable<QuantityVillageRoad>() {
      @Override
      public QuantityVillageRoad call() throws Exception {
        // The cursor is closed after each run, but the statement is kept because later runs reuse
        // it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
          final int _cursorIndexOfComplainId = CursorUtil.getColumnIndexOrThrow(_cursor, "complainId");
          final int _cursorIndexOfRehabId = CursorUtil.getColumnIndexOrThrow(_cursor, "rehabId");
          final int _cursorIndexOfTreatmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "treatmentId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "defect");
          final QuantityVillageRoad _result;
          // Emits null when no row has this uuid, for example after the row is deleted.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpTotalLength;
            if (_cursor.isNull(_cursorIndexOfTotalLength)) {
              _tmpTotalLength = null;
            } else {
              _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
            }
            final Integer _tmpComplainId;
            if (_cursor.isNull(_cursorIndexOfComplainId)) {
              _tmpComplainId = null;
            } else {
              _tmpComplainId = _cursor.getInt(_cursorIndexOfComplainId);
            }
            final Integer _tmpRehabId;
            if (_cursor.isNull(_cursorIndexOfRehabId)) {
              _tmpRehabId = null;
            } else {
              _tmpRehabId = _cursor.getInt(_cursorIndexOfRehabId);
            }
            final Integer _tmpTreatmentId;
            if (_cursor.isNull(_cursorIndexOfTreatmentId)) {
              _tmpTreatmentId = null;
            } else {
              _tmpTreatmentId = _cursor.getInt(_cursorIndexOfTreatmentId);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final List<DefectScore> _tmpDefect;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDefect)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDefect);
            }
            _tmpDefect = __defectScoreConverter.stringToObjectList(_tmp);
            _result = new QuantityVillageRoad(_tmpUuid,_tmpTotalLength,_tmpComplainId,_tmpRehabId,_tmpTreatmentId,_tmpRemark,_tmpDefect);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // the query statement lives as long as the observed data
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

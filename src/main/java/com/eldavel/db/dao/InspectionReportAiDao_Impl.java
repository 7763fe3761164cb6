/*
 * Stores and observes InspectionReportAi rows keyed by the string column reportUuid. Insert and
 * update each run their adapter inside a transaction. listAiReport returns LiveData whose query
 * reruns on every change to the table and maps each row back into a report. The photos list is
 * written as one string by PhotoListConverter and parsed back by the same converter on read. A
 * delete-by-uuid adapter is built alongside the other two in the constructor.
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

import androidx.lifecycle.LiveData;

import com.eldavel.db.converter.PhotoListConverter;
import com.eldavel.entity.InspectionReportAi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionReportAiDao_Impl implements InspectionReportAiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInspectionReportAi;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInspectionReportAi;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInspectionReportAi;

  // The same converter instance serializes photos in both write adapters and parses them in
  // listAiReport, so the stored format stays the same in both directions.
  private final PhotoListConverter __photoListConverter = new PhotoListConverter();

  public InspectionReportAiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionReportAi = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (InspectionReportAi) value);
      }

      @Override
      protected String createQuery() {
        // The key is the string reportUuid, so there is no nullif: a report must carry its uuid
        // before insert. A second insert with the same uuid replaces the earlier row.
        return "INSERT OR REPLACE INTO `InspectionReportAi` (`reportUuid`,`categoryId`,`categoryName`,`createdAt`,`updatedAt`,`photos`) VALUES (?,?,?,?,?,?)";
      }

      protected void bind(SupportSQLiteStatement stmt, InspectionReportAi value) {
        if (value.getReportUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReportUuid());
        }
        stmt.bindLong(2, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        // createdAt and updatedAt are bound as longs and read back with getLong, so no precision
        // is lost.
        stmt.bindLong(4, value.getCreatedAt());
        stmt.bindLong(5, value.getUpdatedAt());
        final String _tmp;
        // The photo list is serialized to one string. A null result is bound as SQL NULL, and on
        // read a NULL is passed back to the converter as null.
        _tmp = __photoListConverter.objectListToString(value.getPhotos());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfInspectionReportAi = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (InspectionReportAi) value);
      }

      @Override
      protected String createQuery() {
        // Only reportUuid selects the row. A report whose uuid is null is bound as NULL, and in
        // SQL "= NULL" matches no row.
        return "DELETE FROM `InspectionReportAi` WHERE `reportUuid` = ?";
      }

      protected void bind(SupportSQLiteStatement stmt, InspectionReportAi value) {
        if (value.getReportUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReportUuid());
        }
      }
    };
    this.__updateAdapterOfInspectionReportAi = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (InspectionReportAi) value);
      }

      @Override
      protected String createQuery() {
        // UPDATE OR ABORT halts on a constraint conflict. Slots 1 and 7 both carry reportUuid, so
        // the key does not change, and a report with no stored row updates nothing.
        return "UPDATE OR ABORT `InspectionReportAi` SET `reportUuid` = ?,`categoryId` = ?,`categoryName` = ?,`createdAt` = ?,`updatedAt` = ?,`photos` = ? WHERE `reportUuid` = ?";
      }

      protected void bind(SupportSQLiteStatement stmt, InspectionReportAi value) {
        if (value.getReportUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReportUuid());
        }
        stmt.bindLong(2, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        stmt.bindLong(4, value.getCreatedAt());
        stmt.bindLong(5, value.getUpdatedAt());
        final String _tmp;
        _tmp = __photoListConverter.objectListToString(value.getPhotos());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // Slot 7 is the WHERE key. It is bound in the same way as slot 1.
        if (value.getReportUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReportUuid());
        }
      }
    };
  }

  @Override
  public void insert(InspectionReportAi report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectionReportAi.insert(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReport(InspectionReportAi report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. That count is dropped, so a missing report
      // gives no signal to the caller.
      __updateAdapterOfInspectionReportAi.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData listAiReport() {
    // SQLite table names are case-insensitive, so the lowercase name here reads the
    // `InspectionReportAi` table that the adapters write to.
    final String _sql = "SELECT * FROM inspectionreportai";
    // The type is qualified with its package because LiveData in this file is the androidx.lifecycle
    // import used as the return type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction. The callable reruns on each write to
    // the table while the LiveData is observed, and the pooled statement is released only in
    // finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"inspectionreportai"}, false, new Callable<List<InspectionReportAi>>() {
      @Override
      public List<InspectionReportAi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUuid");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          // The list is presized to the row count, so an empty table gives an empty list.
          final List<InspectionReportAi> _result = new ArrayList<InspectionReportAi>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InspectionReportAi _item;
            final String _tmpReportUuid;
            if (_cursor.isNull(_cursorIndexOfReportUuid)) {
              _tmpReportUuid = null;
            } else {
              _tmpReportUuid = _cursor.getString(_cursorIndexOfReportUuid);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            // The converter turns the stored string, which may be null, back into the photo list
            // passed to the constructor.
            _tmpPhotos = __photoListConverter.stringToObjectList(_tmp);
            _item = new InspectionReportAi(_tmpReportUuid,_tmpCategoryId,_tmpCategoryName,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converter classes are declared here. The photo converter is held as a field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package com.eldavel.db.dao;

import W2.h_2;
import W2.i_2;
import W2.q_2;

import Y2.a_2;
import Y2.b_2;

import a3.k_2;

import android.database.Cursor;

import androidx.lifecycle.t_2;

import com.eldavel.db.converter.PhotoListConverter;
import com.eldavel.entity.InspectionReportAi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores InspectionReportAi rows keyed by reportUuid. Each write runs in its own transaction, and
 * the list query is passed to the invalidation tracker along with its table name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionReportAiDao_Impl implements InspectionReportAiDao {
  private final q_2 __db;

  private final i_2 __insertionAdapterOfInspectionReportAi;

  private final h_2 __deletionAdapterOfInspectionReportAi;

  private final h_2 __updateAdapterOfInspectionReportAi;

  private final PhotoListConverter __photoListConverter = new PhotoListConverter();

  public InspectionReportAiDao_Impl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionReportAi = new i_2(__db) {
      @Override
      protected void bind(k_2 stmt, Object value) {
        bind(stmt, (InspectionReportAi) value);
      }

      @Override
      protected String createQuery() {
        // The key is the reportUuid string, bound as it is. Inserting a report with an existing
        // uuid replaces that row under OR REPLACE.
        return "INSERT OR REPLACE INTO `InspectionReportAi` (`reportUuid`,`categoryId`,`categoryName`,`createdAt`,`updatedAt`,`photos`) VALUES (?,?,?,?,?,?)";
      }

      protected void bind(k_2 stmt, InspectionReportAi value) {
        if (value.getReportUuid() == null) {
          stmt.C0(1);
        } else {
          stmt.E(1, value.getReportUuid());
        }
        stmt.b0(2, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.C0(3);
        } else {
          stmt.E(3, value.getCategoryName());
        }
        // listAiReport reads both timestamps back with getLong, so they must stay whole numbers.
        stmt.b0(4, value.getCreatedAt());
        stmt.b0(5, value.getUpdatedAt());
        final String _tmp;
        // The photo list is stored as one string. listAiReport reads it back through this same
        // converter instance, so both directions must agree on the format.
        _tmp = __photoListConverter.objectListToString(value.getPhotos());
        if (_tmp == null) {
          stmt.C0(6);
        } else {
          stmt.E(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfInspectionReportAi = new h_2(__db) {
      @Override
      protected void bind(k_2 stmt, Object value) {
        bind(stmt, (InspectionReportAi) value);
      }

      @Override
      protected String createQuery() {
        // Only reportUuid is matched. The other fields of the passed report are ignored.
        return "DELETE FROM `InspectionReportAi` WHERE `reportUuid` = ?";
      }

      protected void bind(k_2 stmt, InspectionReportAi value) {
        if (value.getReportUuid() == null) {
          stmt.C0(1);
        } else {
          stmt.E(1, value.getReportUuid());
        }
      }
    };
    this.__updateAdapterOfInspectionReportAi = new h_2(__db) {
      @Override
      protected void bind(k_2 stmt, Object value) {
        bind(stmt, (InspectionReportAi) value);
      }

      @Override
      protected String createQuery() {
        // Position 7 repeats reportUuid for the WHERE clause, so the key is set to its own value
        // and never changes. A report whose uuid matches no row updates nothing.
        return "UPDATE OR ABORT `InspectionReportAi` SET `reportUuid` = ?,`categoryId` = ?,`categoryName` = ?,`createdAt` = ?,`updatedAt` = ?,`photos` = ? WHERE `reportUuid` = ?";
      }

      protected void bind(k_2 stmt, InspectionReportAi value) {
        if (value.getReportUuid() == null) {
          stmt.C0(1);
        } else {
          stmt.E(1, value.getReportUuid());
        }
        stmt.b0(2, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.C0(3);
        } else {
          stmt.E(3, value.getCategoryName());
        }
        stmt.b0(4, value.getCreatedAt());
        stmt.b0(5, value.getUpdatedAt());
        final String _tmp;
        _tmp = __photoListConverter.objectListToString(value.getPhotos());
        if (_tmp == null) {
          stmt.C0(6);
        } else {
          stmt.E(6, _tmp);
        }
        if (value.getReportUuid() == null) {
          stmt.C0(7);
        } else {
          stmt.E(7, value.getReportUuid());
        }
      }
    };
  }

  // Success is marked only if the insert did not throw, and the transaction always ends.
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

  // This changes only a report that is already stored. UPDATE adds no row, so a new report must go
  // through insert.
  @Override
  public void updateReport(InspectionReportAi report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInspectionReportAi.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public t_2 listAiReport() {
    // SQLite table names are case-insensitive, so this lower-case name reads the
    // InspectionReportAi table.
    final String _sql = "SELECT * FROM inspectionreportai";
    // The type is qualified with its package because t_2 in this file is the androidx.lifecycle
    // import used as the return type.
    final W2.t_2 _statement = W2.t_2.i(_sql, 0);
    return __db.getInvalidationTracker().e(new String[]{"inspectionreportai"}, false, new Callable<List<InspectionReportAi>>() {
      @Override
      public List<InspectionReportAi> call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, before the loop.
          final int _cursorIndexOfReportUuid = a_2.e(_cursor, "reportUuid");
          final int _cursorIndexOfCategoryId = a_2.e(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = a_2.e(_cursor, "categoryName");
          final int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
          final int _cursorIndexOfPhotos = a_2.e(_cursor, "photos");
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
            // A NULL photos column still goes to the converter, which receives null rather than
            // being skipped.
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = __photoListConverter.stringToObjectList(_tmp);
            _item = new InspectionReportAi(_tmpReportUuid,_tmpCategoryId,_tmpCategoryName,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each run of call(), so it is released only when this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.l();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Writes District rows into the District table with insert-or-replace. The constructor builds only
 * the insertion adapter, which flattens a district's routes list to a single string column with
 * RouteListConverter.
 */
package com.eldavel.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldavel.db.converter.RouteListConverter;
import com.eldavel.entity.District;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DistrictDao_Impl implements DistrictDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDistrict;

  // One converter instance per DAO is used for every bind.
  private final RouteListConverter __routeListConverter = new RouteListConverter();

  public DistrictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (District) value);
      }

      @Override
      protected String createQuery() {
        // No nullif here, so a districtId of 0 is stored as 0 and replaces an existing row that
        // has the same key.
        return "INSERT OR REPLACE INTO `District` (`districtId`,`branchId`,`districtName`,`userDistrict`,`routes`) VALUES (?,?,?,?,?)";
      }

      protected void bind(SupportSQLiteStatement stmt, District value) {
        stmt.bindLong(1, value.getDistrictId());
        stmt.bindLong(2, value.getBranchId());
        if (value.getDistrictName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistrictName());
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.getUserDistrict() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        // The route list is serialized to a string. A null result from the converter is bound as
        // SQL NULL.
        _tmp_1 = __routeListConverter.objectListToString(value.getRoutes());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

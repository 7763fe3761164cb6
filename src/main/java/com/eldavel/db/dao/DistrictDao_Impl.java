package com.eldavel.db.dao;

import W2.i_2;
import W2.q_2;

import a3.k_2;

import com.eldavel.db.converter.RouteListConverter;
import com.eldavel.entity.District;

import java.util.Collections;
import java.util.List;

/**
 * Writes District rows. Only the insert adapter is built here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DistrictDao_Impl implements DistrictDao {
  private final q_2 __db;

  private final i_2 __insertionAdapterOfDistrict;

  private final RouteListConverter __routeListConverter = new RouteListConverter();

  public DistrictDao_Impl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new i_2(__db) {
      @Override
      protected void bind(k_2 stmt, Object value) {
        bind(stmt, (District) value);
      }

      @Override
      protected String createQuery() {
        // districtId has no nullif, so 0 is stored as a real key. OR REPLACE overwrites any
        // district with the same key.
        return "INSERT OR REPLACE INTO `District` (`districtId`,`branchId`,`districtName`,`userDistrict`,`routes`) VALUES (?,?,?,?,?)";
      }

      protected void bind(k_2 stmt, District value) {
        stmt.b0(1, value.getDistrictId());
        stmt.b0(2, value.getBranchId());
        if (value.getDistrictName() == null) {
          stmt.C0(3);
        } else {
          stmt.E(3, value.getDistrictName());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.getUserDistrict() ? 1 : 0;
        stmt.b0(4, _tmp);
        final String _tmp_1;
        // The route list is stored as one string, and a null result is handled separately for
        // column 5.
        _tmp_1 = __routeListConverter.objectListToString(value.getRoutes());
        if (_tmp_1 == null) {
          stmt.C0(5);
        } else {
          stmt.E(5, _tmp_1);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

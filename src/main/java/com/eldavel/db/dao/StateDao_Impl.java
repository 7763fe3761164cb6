package com.eldavel.db.dao;

import W2.i_2;
import W2.q_2;

import a3.k_2;

import com.eldavel.db.converter.DistrictListConverter;
import com.eldavel.entity.State;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StateDao_Impl implements StateDao {
  private final q_2 __db;

  private final i_2 __insertionAdapterOfState;

  private final DistrictListConverter __districtListConverter = new DistrictListConverter();

  public StateDao_Impl(final q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfState = new i_2(__db) {
      @Override
      protected void bind(final k_2 statement, final Object entity) {
        bind(statement, (State) entity);
      }

      // Indexes 1 to 4 match the query's column order: stateId, stateName, userState, districts.
      protected void bind(final k_2 statement, final State entity) {
        statement.b0(1, entity.getStateId());
        if (entity.getStateName() == null) {
          statement.C0(2);
        } else {
          statement.E(2, entity.getStateName());
        }
        // true is stored as 1 and false as 0.
        final int _tmp = entity.getUserState() ? 1 : 0;
        statement.b0(3, _tmp);
        // When the converter returns null for the district list, the districts column is written
        // as NULL instead of text.
        final String _tmp_1 = __districtListConverter.objectListToString(entity.getDistricts());
        if (_tmp_1 == null) {
          statement.C0(4);
        } else {
          statement.E(4, _tmp_1);
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `State` (`stateId`,`stateName`,`userState`,`districts`) VALUES (?,?,?,?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

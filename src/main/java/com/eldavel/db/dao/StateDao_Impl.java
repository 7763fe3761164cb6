/*
 * Writes State objects into the State table with an INSERT OR REPLACE adapter that the constructor
 * builds once. Its bind fills four placeholders in column order: the id, the nullable name, the
 * userState flag as 1 or 0, and the districts list turned into one string by the converter held in
 * a field.
 */
package com.eldavel.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldavel.db.converter.DistrictListConverter;
import com.eldavel.entity.State;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StateDao_Impl implements StateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfState;

  private final DistrictListConverter __districtListConverter = new DistrictListConverter();

  public StateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfState = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (State) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final State entity) {
        statement.bindLong(1, entity.getStateId());
        if (entity.getStateName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStateName());
        }
        final int _tmp = entity.getUserState() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The district list has no column type of its own, so it is stored as text; if the
        // converter returns null, the column gets NULL rather than a string.
        final String _tmp_1 = __districtListConverter.objectListToString(entity.getDistricts());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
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

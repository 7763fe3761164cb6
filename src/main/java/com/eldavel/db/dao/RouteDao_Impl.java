/*
 * Writes Route objects into the Route table through one insertion adapter, which the constructor
 * builds and a field keeps next to the database handle. The adapter's typed bind fills the six
 * placeholders in the same order as the column list. It binds NULL for any absent text field and 1
 * or 0 for the userRoute flag. Its INSERT OR REPLACE statement replaces any row that conflicts on
 * a unique constraint instead of failing.
 */
package com.eldavel.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldavel.entity.Route;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RouteDao_Impl implements RouteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoute;

  public RouteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Room hands rows over as Object, so this override casts and forwards to the typed bind
        // below.
        bind(statement, (Route) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final Route entity) {
        statement.bindLong(1, entity.getRouteId());
        if (entity.getRouteNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRouteNumber());
        }
        if (entity.getRouteName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRouteName());
        }
        if (entity.getFromSection() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFromSection());
        }
        if (entity.getToSection() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToSection());
        }
        // The boolean is stored as an integer: true binds 1, false binds 0.
        final int _tmp = entity.getUserRoute() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Route` (`routeId`,`routeNumber`,`routeName`,`fromSection`,`toSection`,`userRoute`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every Route field binds as a long or a string.
    return Collections.emptyList();
  }
}

package com.eldavel.db.dao;

import W2.i_2;
import W2.q_2;

import a3.k_2;

import com.eldavel.entity.Route;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RouteDao_Impl implements RouteDao {
  private final q_2 __db;

  private final i_2 __insertionAdapterOfRoute;

  /**
   * The insert adapter is built once per DAO and keeps the same column order for bind and
   * createQuery.
   */
  public RouteDao_Impl(final q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoute = new i_2(__db) {
      @Override
      protected void bind(final k_2 statement, final Object entity) {
        bind(statement, (Route) entity);
      }

      // Placeholders 1 to 6 follow the column list in createQuery. Change both together, or values
      // land in the wrong columns.
      protected void bind(final k_2 statement, final Route entity) {
        statement.b0(1, entity.getRouteId());
        if (entity.getRouteNumber() == null) {
          statement.C0(2);
        } else {
          statement.E(2, entity.getRouteNumber());
        }
        if (entity.getRouteName() == null) {
          statement.C0(3);
        } else {
          statement.E(3, entity.getRouteName());
        }
        if (entity.getFromSection() == null) {
          statement.C0(4);
        } else {
          statement.E(4, entity.getFromSection());
        }
        if (entity.getToSection() == null) {
          statement.C0(5);
        } else {
          statement.E(5, entity.getToSection());
        }
        // userRoute is stored as 1 for true and 0 for false.
        final int _tmp = entity.getUserRoute() ? 1 : 0;
        statement.b0(6, _tmp);
      }

      // On a uniqueness conflict SQLite drops the old row and writes all six columns from this
      // entity.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Route` (`routeId`,`routeNumber`,`routeName`,`fromSection`,`toSection`,`userRoute`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

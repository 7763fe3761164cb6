/*
 * Yields a RouteDao by asking dbProvider for an EldaVelDatabase and passing it to
 * AppModule.provideRouteDao. The static provideRouteDao holds the module call plus the e_2.e step,
 * so get() and direct callers produce the DAO the same way.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.RouteDao;

import ob.a_2;

public final class AppModule_ProvideRouteDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideRouteDaoFactory(AppModule module, a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static AppModule_ProvideRouteDaoFactory create(AppModule module, a_2 dbProvider) {
    return new AppModule_ProvideRouteDaoFactory(module, dbProvider);
  }

  public static RouteDao provideRouteDao(AppModule instance, EldaVelDatabase db) {
    return e_2.e(instance.provideRouteDao(db));
  }

  @Override
  public RouteDao get() {
    return provideRouteDao(module, (EldaVelDatabase) dbProvider.get());
  }
}

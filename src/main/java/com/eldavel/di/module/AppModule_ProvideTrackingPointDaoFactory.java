/*
 * Yields a TrackingPointDao from AppModule.provideTrackingPointDao. get() pulls an EldaVelDatabase
 * from dbProvider and delegates to the static provideTrackingPointDao, which passes the module's
 * result through e_2.e; direct callers with a database in hand skip the provider.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.TrackingPointDao;

import ob.a_2;

public final class AppModule_ProvideTrackingPointDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideTrackingPointDaoFactory(AppModule module, a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static AppModule_ProvideTrackingPointDaoFactory create(AppModule module, a_2 dbProvider) {
    return new AppModule_ProvideTrackingPointDaoFactory(module, dbProvider);
  }

  public static TrackingPointDao provideTrackingPointDao(AppModule instance, EldaVelDatabase db) {
    return e_2.e(instance.provideTrackingPointDao(db));
  }

  @Override
  public TrackingPointDao get() {
    // The cast throws ClassCastException if dbProvider yields anything but an EldaVelDatabase.
    return provideTrackingPointDao(module, (EldaVelDatabase) dbProvider.get());
  }
}

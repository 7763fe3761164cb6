/*
 * Yields InspectionReportDao values: get() fetches the database from dbProvider, casts it to
 * EldaVelDatabase, and calls provideInspectionReportDao with the stored AppModule.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.InspectionReportDao;

import ob.a_2;

public final class AppModule_ProvideInspectionReportDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideInspectionReportDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InspectionReportDao get() {
    // The cast throws ClassCastException if dbProvider yields another type; no result is kept, so
    // each call repeats the lookup.
    return provideInspectionReportDao(module, (EldaVelDatabase) dbProvider.get());
  }

  public static AppModule_ProvideInspectionReportDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideInspectionReportDaoFactory(module, dbProvider);
  }

  public static InspectionReportDao provideInspectionReportDao(AppModule instance,
      EldaVelDatabase db) {
    return (InspectionReportDao) e_2.e(instance.provideInspectionReportDao(db));
  }
}

/*
 * Yields a ReportDao from the EldaVelDatabase that dbProvider returns, through
 * AppModule.provideReportDao. get() fetches the database, then the static provideReportDao runs
 * the module call and hands its result to e_2.e; no value is held between calls.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.ReportDao;

import ob.a_2;

public final class AppModule_ProvideReportDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideReportDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static AppModule_ProvideReportDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideReportDaoFactory(module, dbProvider);
  }

  public static ReportDao provideReportDao(AppModule instance, EldaVelDatabase db) {
    return e_2.e(instance.provideReportDao(db));
  }

  @Override
  public ReportDao get() {
    return provideReportDao(module, (EldaVelDatabase) dbProvider.get());
  }
}

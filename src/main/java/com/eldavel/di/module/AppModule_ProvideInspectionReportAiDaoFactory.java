/*
 * Produces InspectionReportAiDao values from a database: get() reads dbProvider and forwards the
 * database with the stored AppModule to the static provideInspectionReportAiDao, which delegates
 * to the module.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.InspectionReportAiDao;

import ob.a_2;

public final class AppModule_ProvideInspectionReportAiDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideInspectionReportAiDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InspectionReportAiDao get() {
    // The cast requires dbProvider to yield a EldaVelDatabase; any other type throws at this
    // point.
    return provideInspectionReportAiDao(module, (EldaVelDatabase) dbProvider.get());
  }

  /**
   * Same result as the constructor; neither argument is checked, and a null dbProvider only fails
   * once get() calls it.
   */
  public static AppModule_ProvideInspectionReportAiDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideInspectionReportAiDaoFactory(module, dbProvider);
  }

  /**
   * The module's value goes through e_2.e and must then be an InspectionReportAiDao.
   */
  public static InspectionReportAiDao provideInspectionReportAiDao(AppModule instance,
      EldaVelDatabase db) {
    return (InspectionReportAiDao) e_2.e(instance.provideInspectionReportAiDao(db));
  }
}

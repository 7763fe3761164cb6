/*
 * Supplies InspectionCategoryDao values: get() reads dbProvider, casts the value to
 * EldaVelDatabase, and passes it with the held AppModule to provideInspectionCategoryDao, which
 * asks the module and casts the e_2.e result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.InspectionCategoryDao;

import ob.a_2;

public final class AppModule_ProvideInspectionCategoryDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideInspectionCategoryDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InspectionCategoryDao get() {
    return provideInspectionCategoryDao(module, (EldaVelDatabase) dbProvider.get());
  }

  public static AppModule_ProvideInspectionCategoryDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideInspectionCategoryDaoFactory(module, dbProvider);
  }

  /**
   * Callable without a factory instance; a module result that is not an InspectionCategoryDao
   * throws ClassCastException.
   */
  public static InspectionCategoryDao provideInspectionCategoryDao(AppModule instance,
      EldaVelDatabase db) {
    return (InspectionCategoryDao) e_2.e(instance.provideInspectionCategoryDao(db));
  }
}

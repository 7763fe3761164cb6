/*
 * Produces CategoryDao values: each get() reads dbProvider afresh, casts the value to
 * EldaVelDatabase, and delegates to provideCategoryDao, which calls the stored AppModule and
 * passes the result through e_2.e.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.CategoryDao;

import ob.a_2;

public final class AppModule_ProvideCategoryDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideCategoryDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(module, (EldaVelDatabase) dbProvider.get());
  }

  public static AppModule_ProvideCategoryDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideCategoryDaoFactory(module, dbProvider);
  }

  /**
   * Static, so it works without a factory object; the cast after e_2.e requires the value to be a
   * CategoryDao.
   */
  public static CategoryDao provideCategoryDao(AppModule instance, EldaVelDatabase db) {
    return (CategoryDao) e_2.e(instance.provideCategoryDao(db));
  }
}

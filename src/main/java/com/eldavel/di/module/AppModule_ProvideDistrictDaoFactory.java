/*
 * Builds DistrictDao values on demand: get() pulls a database from dbProvider and forwards it,
 * with the held AppModule, to the static provideDistrictDao.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.DistrictDao;

import ob.a_2;

public final class AppModule_ProvideDistrictDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideDistrictDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Nothing is cached, so each call queries dbProvider and AppModule again.
   */
  @Override
  public DistrictDao get() {
    return provideDistrictDao(module, (EldaVelDatabase) dbProvider.get());
  }

  public static AppModule_ProvideDistrictDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideDistrictDaoFactory(module, dbProvider);
  }

  /**
   * Static entry point that needs no factory object; the e_2.e result is cast to DistrictDao.
   */
  public static DistrictDao provideDistrictDao(AppModule instance, EldaVelDatabase db) {
    return (DistrictDao) e_2.e(instance.provideDistrictDao(db));
  }
}

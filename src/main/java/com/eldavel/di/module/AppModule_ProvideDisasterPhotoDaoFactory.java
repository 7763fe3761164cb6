/*
 * Yields DisasterPhotoDao objects: get() reads the database from dbProvider, casts it to
 * EldaVelDatabase and passes it with the stored AppModule to provideDisasterPhotoDao, which
 * delegates to the module.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.DisasterPhotoDao;

import ob.a_2;

public final class AppModule_ProvideDisasterPhotoDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideDisasterPhotoDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DisasterPhotoDao get() {
    return provideDisasterPhotoDao(module, (EldaVelDatabase) dbProvider.get());
  }

  public static AppModule_ProvideDisasterPhotoDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideDisasterPhotoDaoFactory(module, dbProvider);
  }

  /**
   * The module's value passes through e_2.e before being cast; a result of another type throws
   * ClassCastException.
   */
  public static DisasterPhotoDao provideDisasterPhotoDao(AppModule instance, EldaVelDatabase db) {
    return (DisasterPhotoDao) e_2.e(instance.provideDisasterPhotoDao(db));
  }
}

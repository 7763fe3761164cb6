/*
 * Builds ImageDao values: get() takes a database from dbProvider and passes it, with the stored
 * AppModule, to provideImageDao, which delegates to the module and casts the e_2.e result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.ImageDao;

import ob.a_2;

public final class AppModule_ProvideImageDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  /**
   * Stores both arguments as given; a null dbProvider surfaces only when get() runs.
   */
  public AppModule_ProvideImageDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ImageDao get() {
    // Throws ClassCastException when dbProvider returns anything but a EldaVelDatabase.
    return provideImageDao(module, (EldaVelDatabase) dbProvider.get());
  }

  public static AppModule_ProvideImageDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideImageDaoFactory(module, dbProvider);
  }

  public static ImageDao provideImageDao(AppModule instance, EldaVelDatabase db) {
    return (ImageDao) e_2.e(instance.provideImageDao(db));
  }
}

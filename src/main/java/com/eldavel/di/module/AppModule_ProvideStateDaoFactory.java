/*
 * Yields a StateDao: get() takes an EldaVelDatabase from dbProvider and passes it to the static
 * provideStateDao, which calls AppModule.provideStateDao and returns the result through e_2.e.
 * Each call repeats both steps, since the factory stores no result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.StateDao;

import ob.a_2;

public final class AppModule_ProvideStateDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideStateDaoFactory(AppModule module, a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static AppModule_ProvideStateDaoFactory create(AppModule module, a_2 dbProvider) {
    return new AppModule_ProvideStateDaoFactory(module, dbProvider);
  }

  public static StateDao provideStateDao(AppModule instance, EldaVelDatabase db) {
    return e_2.e(instance.provideStateDao(db));
  }

  @Override
  public StateDao get() {
    return provideStateDao(module, (EldaVelDatabase) dbProvider.get());
  }
}

/*
 * Yields a QuantityVillageRoadDao by passing an EldaVelDatabase to
 * AppModule.provideQuantityVillageRoadDao. The database comes from dbProvider at each get() call,
 * then the static provideQuantityVillageRoadDao applies e_2.e to the module's result; nothing is
 * cached here, so reuse depends on what dbProvider and the module return.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.QuantityVillageRoadDao;

import ob.a_2;

public final class AppModule_ProvideQuantityVillageRoadDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideQuantityVillageRoadDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static AppModule_ProvideQuantityVillageRoadDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideQuantityVillageRoadDaoFactory(module, dbProvider);
  }

  public static QuantityVillageRoadDao provideQuantityVillageRoadDao(AppModule instance,
      EldaVelDatabase db) {
    return e_2.e(instance.provideQuantityVillageRoadDao(db));
  }

  @Override
  public QuantityVillageRoadDao get() {
    // If dbProvider yields something other than a EldaVelDatabase, this cast throws
    // ClassCastException.
    return provideQuantityVillageRoadDao(module, (EldaVelDatabase) dbProvider.get());
  }
}

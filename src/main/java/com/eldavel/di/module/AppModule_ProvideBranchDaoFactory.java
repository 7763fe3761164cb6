/*
 * Builds BranchDao objects from an AppModule and a database source. get() fetches the database
 * from dbProvider, then hands both to the static provideBranchDao, which calls AppModule and runs
 * its result through e_2.e before the cast.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.BranchDao;

import ob.a_2;

public final class AppModule_ProvideBranchDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideBranchDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BranchDao get() {
    // Throws ClassCastException if dbProvider yields anything other than a EldaVelDatabase.
    return provideBranchDao(module, (EldaVelDatabase) dbProvider.get());
  }

  /**
   * Static equivalent of the constructor; both references are stored as given, without null
   * checks.
   */
  public static AppModule_ProvideBranchDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideBranchDaoFactory(module, dbProvider);
  }

  public static BranchDao provideBranchDao(AppModule instance, EldaVelDatabase db) {
    return (BranchDao) e_2.e(instance.provideBranchDao(db));
  }
}

/*
 * Yields a UserRoleDao from AppModule.provideUserRoleDao. get() reads the EldaVelDatabase from
 * dbProvider and delegates to the static provideUserRoleDao, which applies e_2.e to the module's
 * result; since no field holds that result, every get() repeats the module call.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.UserRoleDao;

import ob.a_2;

public final class AppModule_ProvideUserRoleDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideUserRoleDaoFactory(AppModule module, a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static AppModule_ProvideUserRoleDaoFactory create(AppModule module, a_2 dbProvider) {
    return new AppModule_ProvideUserRoleDaoFactory(module, dbProvider);
  }

  public static UserRoleDao provideUserRoleDao(AppModule instance, EldaVelDatabase db) {
    return e_2.e(instance.provideUserRoleDao(db));
  }

  @Override
  public UserRoleDao get() {
    // If dbProvider returns something other than a EldaVelDatabase, this throws
    // ClassCastException.
    return provideUserRoleDao(module, (EldaVelDatabase) dbProvider.get());
  }
}

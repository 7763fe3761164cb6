/*
 * Produces the app's EldaVelDatabase by calling AppModule.provideEldaVelDatabase with an
 * Application and a DatabaseMigration. get() resolves both inputs from the stored providers and
 * routes them through the static provideEldaVelDatabase, which also serves callers that already
 * hold the values; create() is only a shorthand for the constructor.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.app.Application;

import com.eldavel.db.DatabaseMigration;
import com.eldavel.db.EldaVelDatabase;

import ob.a_2;

/**
 * Builds EldaVelDatabase from the Application and DatabaseMigration. Both are fetched from their
 * providers on every get().
 */
public final class AppModule_ProvideEldaVelDatabaseFactory implements c_2 {
  private final AppModule module;

  private final a_2 appProvider;

  private final a_2 dbMigrationProvider;

  public AppModule_ProvideEldaVelDatabaseFactory(AppModule module, a_2 appProvider,
      a_2 dbMigrationProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.dbMigrationProvider = dbMigrationProvider;
  }

  public static AppModule_ProvideEldaVelDatabaseFactory create(AppModule module,
      a_2 appProvider, a_2 dbMigrationProvider) {
    return new AppModule_ProvideEldaVelDatabaseFactory(module, appProvider, dbMigrationProvider);
  }

  public static EldaVelDatabase provideEldaVelDatabase(AppModule instance, Application app,
      DatabaseMigration dbMigration) {
    // Whatever the module returns goes through e_2.e before reaching the caller, so the static
    // path and the get() path share that step.
    return e_2.e(instance.provideEldaVelDatabase(app, dbMigration));
  }

  @Override
  public EldaVelDatabase get() {
    return provideEldaVelDatabase(module, (Application) appProvider.get(),
        (DatabaseMigration) dbMigrationProvider.get());
  }
}

/*
 * Produces NotificationDao values: get() reads the database from dbProvider, casts it to
 * EldaVelDatabase and hands it, with the held AppModule, to provideNotificationDao, which
 * delegates to the module.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.db.EldaVelDatabase;
import com.eldavel.db.dao.NotificationDao;

import ob.a_2;

public final class AppModule_ProvideNotificationDaoFactory implements c_2 {
  private final AppModule module;

  private final a_2 dbProvider;

  public AppModule_ProvideNotificationDaoFactory(AppModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationDao get() {
    return provideNotificationDao(module, (EldaVelDatabase) dbProvider.get());
  }

  public static AppModule_ProvideNotificationDaoFactory create(AppModule module,
      a_2 dbProvider) {
    return new AppModule_ProvideNotificationDaoFactory(module, dbProvider);
  }

  /**
   * Static so it needs no factory object; the e_2.e result must be a NotificationDao or the cast
   * throws.
   */
  public static NotificationDao provideNotificationDao(AppModule instance, EldaVelDatabase db) {
    return (NotificationDao) e_2.e(instance.provideNotificationDao(db));
  }
}

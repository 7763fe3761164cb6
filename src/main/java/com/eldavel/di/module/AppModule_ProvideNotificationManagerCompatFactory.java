/*
 * Supplies NotificationManagerCompat values: get() reads contextProvider, casts the value to
 * Context and passes it with the stored AppModule to provideNotificationManagerCompat, which asks
 * the module and casts the e_2.e result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import ob.a_2;

public final class AppModule_ProvideNotificationManagerCompatFactory implements c_2 {
  private final AppModule module;

  private final a_2 contextProvider;

  public AppModule_ProvideNotificationManagerCompatFactory(AppModule module,
      a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // contextProvider must yield a Context; another type throws ClassCastException. Nothing is
    // cached, so every call asks both contextProvider and the module again.
    return provideNotificationManagerCompat(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(AppModule module,
      a_2 contextProvider) {
    return new AppModule_ProvideNotificationManagerCompatFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(AppModule instance,
      Context context) {
    return (NotificationManagerCompat) e_2.e(instance.provideNotificationManagerCompat(context));
  }
}

/*
 * Supplies LiveNotificationSetting objects. Each get() pulls a NotificationManagerCompat from the
 * held provider and builds a new instance, create wraps a provider, and newInstance builds
 * directly.
 */
package com.eldavel.util;

import Pa.c_2;

import androidx.core.app.NotificationManagerCompat;

import ob.a_2;

public final class LiveNotificationSetting_Factory implements c_2 {
  private final a_2 managerCompatProvider;

  public LiveNotificationSetting_Factory(a_2 managerCompatProvider) {
    this.managerCompatProvider = managerCompatProvider;
  }

  @Override
  public LiveNotificationSetting get() {
    // The cast throws ClassCastException if the provider yields some other type.
    return newInstance((NotificationManagerCompat) managerCompatProvider.get());
  }

  public static LiveNotificationSetting_Factory create(
      a_2 managerCompatProvider) {
    return new LiveNotificationSetting_Factory(managerCompatProvider);
  }

  public static LiveNotificationSetting newInstance(NotificationManagerCompat managerCompat) {
    return new LiveNotificationSetting(managerCompat);
  }
}

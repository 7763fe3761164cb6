/*
 * Fills four fields of a DetailWarningInboxActivity: the intent factory through
 * BaseComposeActivity_MembersInjector, then a DetailWarningReportViewModel, a
 * NotificationViewModel and a c_2 value. No PreferenceProvider is involved here. The suppliers
 * given to the constructor or create are each read once per injectMembers call, in that order.
 * Every result is cast to the field's type before it is written.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.DetailWarningReportViewModel;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailWarningInboxActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  /**
   * Values from this supplier are cast to DetailWarningReportViewModel, not ReportViewModel,
   * although the field carries the same name as in the report injectors.
   */
  private final ob.a_2 reportViewModelProvider;

  private final ob.a_2 notificationViewModelProvider;

  private final ob.a_2 dispatchingAndroidInjectorProvider;

  /**
   * Positional parameters of one shared type; create forwards them in this order, and a swap only
   * fails at the casts in injectMembers.
   */
  public DetailWarningInboxActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 reportViewModelProvider, ob.a_2 notificationViewModelProvider,
      ob.a_2 dispatchingAndroidInjectorProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 reportViewModelProvider, ob.a_2 notificationViewModelProvider,
      ob.a_2 dispatchingAndroidInjectorProvider) {
    return new DetailWarningInboxActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, notificationViewModelProvider, dispatchingAndroidInjectorProvider);
  }

  public static void injectDispatchingAndroidInjector(DetailWarningInboxActivity instance,
      c_2 dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectNotificationViewModel(DetailWarningInboxActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  public static void injectReportViewModel(DetailWarningInboxActivity instance,
      DetailWarningReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((DetailWarningInboxActivity) instance);
  }

  /**
   * When the notification view model cast fails, the intent factory and report view model stay
   * written and the c_2 field is left untouched by this call.
   */
  public void injectMembers(DetailWarningInboxActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectReportViewModel(instance, (DetailWarningReportViewModel) reportViewModelProvider.get());
    injectNotificationViewModel(instance, (NotificationViewModel) notificationViewModelProvider.get());
    injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
  }
}

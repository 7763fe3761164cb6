/*
 * Fills six fields of a DetailReportActivity from six suppliers. injectMembers writes the intent
 * factory through BaseComposeActivity_MembersInjector, then the c_2 value second, followed by the
 * report view model, preference provider, user view model and notification view model. Each
 * supplier's get() runs once per call, and its result is cast to the field's type before
 * assignment. The five static inject methods do the individual assignments and store null if given
 * null.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailReportActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  private final ob.a_2 dispatchingAndroidInjectorProvider;

  private final ob.a_2 reportViewModelProvider;

  private final ob.a_2 preferenceProvider;

  private final ob.a_2 userViewModelProvider;

  private final ob.a_2 notificationViewModelProvider;

  /**
   * The parameter order here puts dispatchingAndroidInjectorProvider second, and create forwards
   * by the same positions. Because all six share type ob.a_2, callers must keep exactly this
   * order; a swap is only detected by a cast in injectMembers.
   */
  public DetailReportActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 dispatchingAndroidInjectorProvider, ob.a_2 reportViewModelProvider,
      ob.a_2 preferenceProvider, ob.a_2 userViewModelProvider,
      ob.a_2 notificationViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 dispatchingAndroidInjectorProvider, ob.a_2 reportViewModelProvider,
      ob.a_2 preferenceProvider, ob.a_2 userViewModelProvider,
      ob.a_2 notificationViewModelProvider) {
    return new DetailReportActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, reportViewModelProvider, preferenceProvider, userViewModelProvider, notificationViewModelProvider);
  }

  public static void injectDispatchingAndroidInjector(DetailReportActivity instance,
      c_2 dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectNotificationViewModel(DetailReportActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  public static void injectPreferenceProvider(DetailReportActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectReportViewModel(DetailReportActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectUserViewModel(DetailReportActivity instance,
      UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  @Override
  public void injectMembers(Object instance) {
    // An object that is not a DetailReportActivity throws ClassCastException here, before any
    // get() call.
    injectMembers((DetailReportActivity) instance);
  }

  /**
   * Order example: if userViewModelProvider.get() returns an object of the wrong type, the intent
   * factory, c_2 value, report view model and preference provider are already written, and the
   * notification view model is left as it was.
   */
  public void injectMembers(DetailReportActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
    injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    injectUserViewModel(instance, (UserViewModel) userViewModelProvider.get());
    injectNotificationViewModel(instance, (NotificationViewModel) notificationViewModelProvider.get());
  }
}

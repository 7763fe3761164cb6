/*
 * Fills a MainActivity with seven values drawn by get() from stored ob.a_2 holders when
 * injectMembers runs. The intent factory goes through BaseActivity_MembersInjector. A c_2<Object>,
 * a PreferenceProvider, a UserViewModel, a ReportViewModel, a NotificationViewModel and a b_2 are
 * each written to one field by the matching static inject method. The constructor and create only
 * keep the holders, so building this object resolves nothing.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

import u6.b_2;

public final class MainActivity_MembersInjector implements a_2<MainActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  /**
   * MainActivity uses BaseActivity_MembersInjector for its intent factory, yet it also receives a
   * c_2<Object> in dispatchingAndroidInjector, as the activities that use
   * BaseComposeActivity_MembersInjector do.
   */
  private final ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  private final ob.a_2<UserViewModel> userViewModelProvider;

  private final ob.a_2<ReportViewModel> reportViewModelProvider;

  private final ob.a_2<NotificationViewModel> notificationViewModelProvider;

  /**
   * Supplies the b_2 kept in the appUpdateManager field; it is fetched last in injectMembers.
   */
  private final ob.a_2<b_2> appUpdateManagerProvider;

  /**
   * The seven parameters all have distinct generic types, so a call with the wrong order fails to
   * compile. A null holder is accepted here and fails only on its get() in injectMembers.
   */
  public MainActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<UserViewModel> userViewModelProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<NotificationViewModel> notificationViewModelProvider,
      ob.a_2<b_2> appUpdateManagerProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  public static a_2<MainActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<UserViewModel> userViewModelProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<NotificationViewModel> notificationViewModelProvider,
      ob.a_2<b_2> appUpdateManagerProvider) {
    return new MainActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, preferenceProvider, userViewModelProvider, reportViewModelProvider, notificationViewModelProvider, appUpdateManagerProvider);
  }

  /**
   * If one get() throws, the fields written before it keep their new values and the later fields
   * keep whatever they held before.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
  }

  public static void injectDispatchingAndroidInjector(MainActivity instance,
      c_2<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPreferenceProvider(MainActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectUserViewModel(MainActivity instance, UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  public static void injectReportViewModel(MainActivity instance, ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectNotificationViewModel(MainActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  /**
   * Assigns the b_2 as given: null is stored, and a null instance throws NullPointerException.
   */
  public static void injectAppUpdateManager(MainActivity instance, b_2 appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }
}

/*
 * Fills five fields of a DetailWarningSiteActivity from five suppliers. injectMembers writes them
 * in order: the intent factory through BaseComposeActivity_MembersInjector, then the warning site
 * view model, notification view model, a c_2 value and the preference provider. Each supplier's
 * get() runs once per call, and its result is cast before assignment. The four static inject
 * methods each perform one field write and accept null as a value.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.DetailWarningSiteViewModel;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailWarningSiteActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  private final ob.a_2 warningSiteViewModelProvider;

  private final ob.a_2 notificationViewModelProvider;

  private final ob.a_2 dispatchingAndroidInjectorProvider;

  private final ob.a_2 preferenceProvider;

  /**
   * Parameter order puts dispatchingAndroidInjectorProvider before preferenceProvider, and create
   * forwards in the same order. Since all five share type ob.a_2, the compiler cannot catch a
   * swap.
   */
  public DetailWarningSiteActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 warningSiteViewModelProvider, ob.a_2 notificationViewModelProvider,
      ob.a_2 dispatchingAndroidInjectorProvider, ob.a_2 preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.warningSiteViewModelProvider = warningSiteViewModelProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 warningSiteViewModelProvider, ob.a_2 notificationViewModelProvider,
      ob.a_2 dispatchingAndroidInjectorProvider, ob.a_2 preferenceProvider) {
    return new DetailWarningSiteActivity_MembersInjector(intentFactoryProvider, warningSiteViewModelProvider, notificationViewModelProvider, dispatchingAndroidInjectorProvider, preferenceProvider);
  }

  public static void injectDispatchingAndroidInjector(DetailWarningSiteActivity instance,
      c_2 dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectNotificationViewModel(DetailWarningSiteActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  public static void injectPreferenceProvider(DetailWarningSiteActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectWarningSiteViewModel(DetailWarningSiteActivity instance,
      DetailWarningSiteViewModel warningSiteViewModel) {
    // Assigns the field directly, so it must stay visible within com.eldavel.ui.
    instance.warningSiteViewModel = warningSiteViewModel;
  }

  @Override
  public void injectMembers(Object instance) {
    // Rejects any object that is not a DetailWarningSiteActivity with ClassCastException before
    // reading a supplier.
    injectMembers((DetailWarningSiteActivity) instance);
  }

  /**
   * The preference provider comes last, so a cast failure at any earlier step stops the rest. For
   * example, a wrong type from warningSiteViewModelProvider leaves the intent factory set and the
   * other four fields unchanged by this call.
   */
  public void injectMembers(DetailWarningSiteActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectWarningSiteViewModel(instance, (DetailWarningSiteViewModel) warningSiteViewModelProvider.get());
    injectNotificationViewModel(instance, (NotificationViewModel) notificationViewModelProvider.get());
    injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}

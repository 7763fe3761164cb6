/*
 * Fills three fields of a NotificationFragment (intentFactory, notificationViewModel and
 * liveNotificationSetting) from Providers given to the constructor or to create. injectMembers
 * takes a value from each Provider once, in that order, and assigns it through the matching static
 * setter. Nothing is validated, so a null Provider or a null instance surfaces as a
 * NullPointerException only while injectMembers runs.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.util.IntentFactory;
import com.eldavel.util.LiveNotificationSetting;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<NotificationViewModel> notificationViewModelProvider;

  private final Provider<LiveNotificationSetting> liveNotificationSettingProvider;

  public NotificationFragment_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<NotificationViewModel> notificationViewModelProvider,
      Provider<LiveNotificationSetting> liveNotificationSettingProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
    this.liveNotificationSettingProvider = liveNotificationSettingProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<NotificationViewModel> notificationViewModelProvider,
      Provider<LiveNotificationSetting> liveNotificationSettingProvider) {
    return new NotificationFragment_MembersInjector(intentFactoryProvider, notificationViewModelProvider, liveNotificationSettingProvider);
  }

  public static void injectIntentFactory(NotificationFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectNotificationViewModel(NotificationFragment instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  /**
   * Stores whatever LiveNotificationSetting it is given, replacing any value already in the field.
   */
  public static void injectLiveNotificationSetting(NotificationFragment instance,
      LiveNotificationSetting liveNotificationSetting) {
    instance.liveNotificationSetting = liveNotificationSetting;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Each line depends only on its own Provider. If a get() throws, the fields after it are left
    // as they were.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
    injectLiveNotificationSetting(instance, liveNotificationSettingProvider.get());
  }
}

/*
 * Fills the dependency fields of a DetailInspectionActivity from four supplier objects given to
 * the constructor or to create. injectMembers asks each supplier once through get() and casts the
 * result to the field's type. It then writes the value straight into the activity: the intent
 * factory first, through BaseActivity_MembersInjector, then the three fields declared here. Each
 * static inject method does one of those writes and can be called on its own.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.util.IntentFactory;

/**
 * Holds no state beyond the four final suppliers, so one instance can fill any number of
 * activities.
 */
public final class DetailInspectionActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  private final ob.a_2 inspectionReportViewModelProvider;

  private final ob.a_2 notificationViewModelProvider;

  private final ob.a_2 preferenceProvider;

  /**
   * All four parameters share one type, so the compiler will not catch two passed in swapped
   * order; a swap shows up only as a ClassCastException when injectMembers casts the supplied
   * value.
   */
  public DetailInspectionActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 inspectionReportViewModelProvider,
      ob.a_2 notificationViewModelProvider, ob.a_2 preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 inspectionReportViewModelProvider,
      ob.a_2 notificationViewModelProvider, ob.a_2 preferenceProvider) {
    return new DetailInspectionActivity_MembersInjector(intentFactoryProvider, inspectionReportViewModelProvider, notificationViewModelProvider, preferenceProvider);
  }

  /**
   * Assigns the field directly, so that activity field must stay visible within com.eldavel.ui.
   */
  public static void injectInspectionReportViewModel(DetailInspectionActivity instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }

  public static void injectNotificationViewModel(DetailInspectionActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  public static void injectPreferenceProvider(DetailInspectionActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // A wrong runtime type throws ClassCastException here, before any supplier is read or any
    // field is written.
    injectMembers((DetailInspectionActivity) instance);
  }

  public void injectMembers(DetailInspectionActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectInspectionReportViewModel(instance, (InspectionReportViewModel) inspectionReportViewModelProvider.get());
    injectNotificationViewModel(instance, (NotificationViewModel) notificationViewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}

/*
 * Fills six dependency fields of a DetailInstructionActivity: the intent factory through
 * BaseComposeActivity_MembersInjector and five fields declared here, one of them a c_2 value. Each
 * supplier is read once per injectMembers call via get(), and the result is cast and assigned. The
 * order is fixed: intent factory, report view model, program view model, notification view model,
 * preference provider, then the c_2 value. The static inject methods make single writes and store
 * whatever they receive, null included.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.presentation.ProgramViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailInstructionActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  private final ob.a_2 reportViewModelProvider;

  private final ob.a_2 programViewModelProvider;

  private final ob.a_2 notificationViewModelProvider;

  private final ob.a_2 preferenceProvider;

  private final ob.a_2 dispatchingAndroidInjectorProvider;

  /**
   * The six parameters all share type ob.a_2 and are matched to fields only by position, so create
   * and this constructor must list them in the same order; a mismatch is caught only by the casts
   * in injectMembers.
   */
  public DetailInstructionActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 reportViewModelProvider, ob.a_2 programViewModelProvider,
      ob.a_2 notificationViewModelProvider, ob.a_2 preferenceProvider,
      ob.a_2 dispatchingAndroidInjectorProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.programViewModelProvider = programViewModelProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 reportViewModelProvider, ob.a_2 programViewModelProvider,
      ob.a_2 notificationViewModelProvider, ob.a_2 preferenceProvider,
      ob.a_2 dispatchingAndroidInjectorProvider) {
    return new DetailInstructionActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, programViewModelProvider, notificationViewModelProvider, preferenceProvider, dispatchingAndroidInjectorProvider);
  }

  public static void injectDispatchingAndroidInjector(DetailInstructionActivity instance,
      c_2 dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectNotificationViewModel(DetailInstructionActivity instance,
      NotificationViewModel notificationViewModel) {
    instance.notificationViewModel = notificationViewModel;
  }

  public static void injectPreferenceProvider(DetailInstructionActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectProgramViewModel(DetailInstructionActivity instance,
      ProgramViewModel programViewModel) {
    instance.programViewModel = programViewModel;
  }

  public static void injectReportViewModel(DetailInstructionActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting first means an object of any other class fails with ClassCastException before a
    // supplier is asked for anything.
    injectMembers((DetailInstructionActivity) instance);
  }

  /**
   * If one get() result has the wrong type, its cast throws and the fields written before it stay
   * set. For example, when the program view model cast fails, the intent factory and report view
   * model are already written, and the later three fields keep their previous values.
   */
  public void injectMembers(DetailInstructionActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
    injectProgramViewModel(instance, (ProgramViewModel) programViewModelProvider.get());
    injectNotificationViewModel(instance, (NotificationViewModel) notificationViewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
  }
}

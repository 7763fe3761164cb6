/*
 * Fills a WorkScheduleActivity's intent factory, schedule view model and preference provider under
 * Dagger's MembersInjector contract. injectMembers calls get() once on each of the three a_2
 * values kept by the constructor, casts the result and hands it to
 * BaseComposeActivity_MembersInjector or to a static helper here.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.WorkScheduleViewModel;
import com.eldavel.util.IntentFactory;

public final class WorkScheduleActivity_MembersInjector implements MembersInjector<WorkScheduleActivity> {
  private final a_2 intentFactoryProvider;

  private final a_2 scheduleViewModelProvider;

  private final a_2 preferenceProvider;

  public WorkScheduleActivity_MembersInjector(a_2 intentFactoryProvider,
      a_2 scheduleViewModelProvider,
      a_2 preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.scheduleViewModelProvider = scheduleViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<WorkScheduleActivity> create(
      a_2 intentFactoryProvider,
      a_2 scheduleViewModelProvider,
      a_2 preferenceProvider) {
    return new WorkScheduleActivity_MembersInjector(intentFactoryProvider, scheduleViewModelProvider, preferenceProvider);
  }

  public static void injectPreferenceProvider(WorkScheduleActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * Writes the activity field named scheduleViewModel, which matches the second constructor
   * argument; null is stored as given.
   */
  public static void injectScheduleViewModel(WorkScheduleActivity instance,
      WorkScheduleViewModel scheduleViewModel) {
    instance.scheduleViewModel = scheduleViewModel;
  }

  /**
   * Repeated calls fetch from every a_2 again and overwrite all three fields; a failed cast leaves
   * the fields after it unset.
   */
  public void injectMembers(WorkScheduleActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectScheduleViewModel(instance, (WorkScheduleViewModel) scheduleViewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}

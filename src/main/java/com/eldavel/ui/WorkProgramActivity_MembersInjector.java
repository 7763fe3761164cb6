/*
 * Fills a WorkProgramActivity's intent factory, view model and preference provider under Dagger's
 * MembersInjector contract. injectMembers reads the three a_2 values kept by the constructor with
 * get(), casts each to its field's type and assigns it. The intent factory goes through
 * BaseComposeActivity_MembersInjector and the rest through the static helpers below.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.WorkProgramViewModel;
import com.eldavel.util.IntentFactory;

public final class WorkProgramActivity_MembersInjector implements MembersInjector<WorkProgramActivity> {
  private final a_2 intentFactoryProvider;

  private final a_2 viewModelProvider;

  private final a_2 preferenceProvider;

  /**
   * The three parameters share one type, so their order is only checked by the casts in
   * injectMembers.
   */
  public WorkProgramActivity_MembersInjector(a_2 intentFactoryProvider,
      a_2 viewModelProvider,
      a_2 preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<WorkProgramActivity> create(
      a_2 intentFactoryProvider,
      a_2 viewModelProvider,
      a_2 preferenceProvider) {
    return new WorkProgramActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
  }

  /**
   * Direct assignment, so the field must stay visible within com.eldavel.ui; null is stored as
   * given.
   */
  public static void injectPreferenceProvider(WorkProgramActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectViewModel(WorkProgramActivity instance,
      WorkProgramViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The order is intent factory, then view model, then preference provider; a ClassCastException
   * at any step leaves the later fields unassigned.
   */
  public void injectMembers(WorkProgramActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectViewModel(instance, (WorkProgramViewModel) viewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}

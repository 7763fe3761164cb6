/*
 * Fills the dependency fields of an AcceptInstructionActivity from two providers captured at
 * construction. injectMembers asks each provider for a value only when it runs, passes the
 * IntentFactory to the base activity's injector, then stores the ProgramViewModel, so the activity
 * receives whatever the providers return at that moment.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ProgramViewModel;
import com.eldavel.util.IntentFactory;

public final class AcceptInstructionActivity_MembersInjector implements MembersInjector<AcceptInstructionActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ProgramViewModel> programViewModelProvider;

  /**
   * Keeps the providers without calling them; no values are fetched until injectMembers.
   */
  public AcceptInstructionActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ProgramViewModel> programViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.programViewModelProvider = programViewModelProvider;
  }

  public static MembersInjector<AcceptInstructionActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ProgramViewModel> programViewModelProvider) {
    return new AcceptInstructionActivity_MembersInjector(intentFactoryProvider, programViewModelProvider);
  }

  @Override
  public void injectMembers(AcceptInstructionActivity instance) {
    // The IntentFactory goes through BaseActivity_MembersInjector's static setter, not a setter of
    // this class.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectProgramViewModel(instance, programViewModelProvider.get());
  }

  /**
   * Plain field assignment with no null check, usable on its own without a provider.
   */
  public static void injectProgramViewModel(AcceptInstructionActivity instance,
      ProgramViewModel programViewModel) {
    instance.programViewModel = programViewModel;
  }
}

/*
 * Sets the fields of a ValidationActivity from five stored providers. The constructor and create
 * only keep the providers, so no dependency is built until injection. Each injectMembers call
 * reads each provider once: the intent factory goes through the base compose activity's injector,
 * then the validation, user and remove-account view models and the preference provider are
 * assigned through static setters, one field each.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.RemoveAccountViewModel;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.presentation.ValidationViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class ValidationActivity_MembersInjector implements MembersInjector<ValidationActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ValidationViewModel> validationViewModelProvider;

  private final Provider<UserViewModel> userViewModelProvider;

  private final Provider<RemoveAccountViewModel> removeAccountViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public ValidationActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ValidationViewModel> validationViewModelProvider,
      Provider<UserViewModel> userViewModelProvider,
      Provider<RemoveAccountViewModel> removeAccountViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.validationViewModelProvider = validationViewModelProvider;
    this.userViewModelProvider = userViewModelProvider;
    this.removeAccountViewModelProvider = removeAccountViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ValidationActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ValidationViewModel> validationViewModelProvider,
      Provider<UserViewModel> userViewModelProvider,
      Provider<RemoveAccountViewModel> removeAccountViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new ValidationActivity_MembersInjector(intentFactoryProvider, validationViewModelProvider, userViewModelProvider, removeAccountViewModelProvider, preferenceProvider);
  }

  /**
   * Changing the constructor's parameter order must be matched in create, because create passes
   * its arguments straight through in the same order.
   */
  @Override
  public void injectMembers(ValidationActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    // The three view models come from separate providers, so each field holds its own object as
    // returned by its provider.
    injectValidationViewModel(instance, validationViewModelProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
    injectRemoveAccountViewModel(instance, removeAccountViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectValidationViewModel(ValidationActivity instance,
      ValidationViewModel validationViewModel) {
    instance.validationViewModel = validationViewModel;
  }

  public static void injectUserViewModel(ValidationActivity instance,
      UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }

  /**
   * Public and static so a caller can set this single field without running the full injection.
   */
  public static void injectRemoveAccountViewModel(ValidationActivity instance,
      RemoveAccountViewModel removeAccountViewModel) {
    instance.removeAccountViewModel = removeAccountViewModel;
  }

  /**
   * Runs last in injectMembers; the value is stored as given, with no null check.
   */
  public static void injectPreferenceProvider(ValidationActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}

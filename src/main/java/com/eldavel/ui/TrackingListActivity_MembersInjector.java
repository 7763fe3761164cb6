/*
 * Sets the injectable fields of a TrackingListActivity from three providers. The constructor and
 * create only store the providers, so nothing is built until injectMembers runs. Each call to
 * injectMembers reads every provider once, sets the intent factory through the base compose
 * activity's injector, then sets the view model and the preference provider through the static
 * setters below.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.TrackingViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class TrackingListActivity_MembersInjector implements MembersInjector<TrackingListActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<TrackingViewModel> viewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public TrackingListActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<TrackingViewModel> viewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<TrackingListActivity> create(
      Provider<IntentFactory> intentFactoryProvider, Provider<TrackingViewModel> viewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new TrackingListActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(TrackingListActivity instance) {
    // The inherited field is set first, through the base class's injector, before this class's own
    // fields are assigned.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * Static and public, so code other than injectMembers can set the field directly; the value is
   * assigned as given, with no null check.
   */
  public static void injectViewModel(TrackingListActivity instance, TrackingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferenceProvider(TrackingListActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}

/*
 * Fills a TrackingClaimActivity with an IntentFactory via BaseComposeActivity_MembersInjector, a
 * TrackingClaimViewModel and a PreferenceProvider, each fetched with get() from an ob.a_2 source
 * captured at construction. The two static helpers write one field each and can be used without
 * building the injector.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.TrackingClaimViewModel;
import com.eldavel.util.IntentFactory;

public final class TrackingClaimActivity_MembersInjector implements a_2<TrackingClaimActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  /**
   * Held under the generic name viewModelProvider and written to the field viewModel, even though
   * it supplies a TrackingClaimViewModel.
   */
  private final ob.a_2<TrackingClaimViewModel> viewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  public TrackingClaimActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<TrackingClaimViewModel> viewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2<TrackingClaimActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<TrackingClaimViewModel> viewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    return new TrackingClaimActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
  }

  public static void injectPreferenceProvider(TrackingClaimActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectViewModel(TrackingClaimActivity instance,
      TrackingClaimViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(TrackingClaimActivity instance) {
    // The base-class field comes first, then the view model, then preferences. If
    // viewModelProvider.get() throws, only the base-class write has happened and
    // preferenceProvider keeps its prior value.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }
}

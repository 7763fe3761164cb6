/*
 * Injects a DetailTrackingClaimActivity with an intent factory, via
 * BaseComposeActivity_MembersInjector, plus a TrackingClaimViewModel and a PreferenceProvider.
 * injectMembers reads each of its three suppliers once with get(), casts the value and assigns it,
 * in that order. The two static inject methods each assign a single field and store null if given
 * null.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.TrackingClaimViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailTrackingClaimActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  private final ob.a_2 viewModelProvider;

  private final ob.a_2 preferenceProvider;

  public DetailTrackingClaimActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 viewModelProvider, ob.a_2 preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector typed as a_2; arguments are
   * forwarded in the same order, which must match the field each supplier belongs to.
   */
  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 viewModelProvider, ob.a_2 preferenceProvider) {
    return new DetailTrackingClaimActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
  }

  public static void injectPreferenceProvider(DetailTrackingClaimActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectViewModel(DetailTrackingClaimActivity instance,
      TrackingClaimViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting here means an instance of any other class throws ClassCastException before a
    // supplier is read.
    injectMembers((DetailTrackingClaimActivity) instance);
  }

  public void injectMembers(DetailTrackingClaimActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectViewModel(instance, (TrackingClaimViewModel) viewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}

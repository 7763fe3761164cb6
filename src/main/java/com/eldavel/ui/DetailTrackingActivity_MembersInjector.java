/*
 * Writes a DetailTrackingActivity's intent factory, through BaseComposeActivity_MembersInjector,
 * and its TrackingViewModel and PreferenceProvider fields. Three suppliers held in final fields
 * are each read once per injectMembers call, and their results are cast before assignment. The
 * static methods perform one assignment each.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.TrackingViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailTrackingActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  private final ob.a_2 viewModelProvider;

  private final ob.a_2 preferenceProvider;

  /**
   * All three parameters have type ob.a_2, so only position ties each to its field; create passes
   * them on in the same order.
   */
  public DetailTrackingActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 viewModelProvider, ob.a_2 preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 viewModelProvider, ob.a_2 preferenceProvider) {
    return new DetailTrackingActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
  }

  public static void injectPreferenceProvider(DetailTrackingActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectViewModel(DetailTrackingActivity instance,
      TrackingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((DetailTrackingActivity) instance);
  }

  /**
   * A null from get() passes the cast and is stored. A value of the wrong type from
   * viewModelProvider throws after the intent factory is written, leaving preferenceProvider
   * untouched.
   */
  public void injectMembers(DetailTrackingActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectViewModel(instance, (TrackingViewModel) viewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}

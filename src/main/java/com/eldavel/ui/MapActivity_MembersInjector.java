/*
 * Sets up a MapActivity with three values. injectMembers fetches the intent factory with get() and
 * passes it to BaseComposeActivity_MembersInjector, then fetches a PreferenceProvider and a
 * MapViewModel and writes them through the two static inject methods.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.MapViewModel;
import com.eldavel.util.IntentFactory;

public final class MapActivity_MembersInjector implements a_2<MapActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  private final ob.a_2<MapViewModel> mapViewModelProvider;

  /**
   * Stores the holders only; none of them is asked for a value until injectMembers runs.
   */
  public MapActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<MapViewModel> mapViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.mapViewModelProvider = mapViewModelProvider;
  }

  public static a_2<MapActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<MapViewModel> mapViewModelProvider) {
    return new MapActivity_MembersInjector(intentFactoryProvider, preferenceProvider, mapViewModelProvider);
  }

  /**
   * Repeats all three get() calls on every call, since this object keeps nothing between
   * injections.
   */
  @Override
  public void injectMembers(MapActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectMapViewModel(instance, mapViewModelProvider.get());
  }

  public static void injectPreferenceProvider(MapActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * The mapViewModel field is assigned directly, so it must remain visible within com.eldavel.ui;
   * a null value is stored without a check.
   */
  public static void injectMapViewModel(MapActivity instance, MapViewModel mapViewModel) {
    instance.mapViewModel = mapViewModel;
  }
}

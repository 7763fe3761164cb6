/*
 * Wires five dependencies into a TrackingActivity. The IntentFactory goes through
 * BaseActivity_MembersInjector; a TrackingViewModel, a PreferenceProvider, a
 * DefaultBatteryDataProvider and a LiveSharedPreferences are written directly. Each is read with
 * get() from an ob.a_2 captured by the constructor or create. injectMembers performs the writes in
 * that order, so earlier fields are set before any later source is asked for its value.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.TrackingViewModel;
import com.eldavel.tracking.DefaultBatteryDataProvider;
import com.eldavel.util.IntentFactory;
import com.eldavel.util.LiveSharedPreferences;

public final class TrackingActivity_MembersInjector implements a_2<TrackingActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<TrackingViewModel> viewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  /**
   * The source name and the target field differ: values from batteryInfoProvider end up in the
   * field batteryInfo through injectBatteryInfo.
   */
  private final ob.a_2<DefaultBatteryDataProvider> batteryInfoProvider;

  /**
   * Likewise, this LiveSharedPreferences source feeds the field trackingPreference, which is
   * separate from the PreferenceProvider held above; both are injected, in that order.
   */
  private final ob.a_2<LiveSharedPreferences> trackingPreferenceProvider;

  public TrackingActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<TrackingViewModel> viewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<DefaultBatteryDataProvider> batteryInfoProvider,
      ob.a_2<LiveSharedPreferences> trackingPreferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.batteryInfoProvider = batteryInfoProvider;
    this.trackingPreferenceProvider = trackingPreferenceProvider;
  }

  /**
   * The five parameters follow the constructor's order, and their distinct type arguments make a
   * swapped pair fail to compile.
   */
  public static a_2<TrackingActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<TrackingViewModel> viewModelProvider, ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<DefaultBatteryDataProvider> batteryInfoProvider,
      ob.a_2<LiveSharedPreferences> trackingPreferenceProvider) {
    return new TrackingActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider, batteryInfoProvider, trackingPreferenceProvider);
  }

  public static void injectBatteryInfo(TrackingActivity instance,
      DefaultBatteryDataProvider batteryInfo) {
    instance.batteryInfo = batteryInfo;
  }

  public static void injectPreferenceProvider(TrackingActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectTrackingPreference(TrackingActivity instance,
      LiveSharedPreferences trackingPreference) {
    instance.trackingPreference = trackingPreference;
  }

  public static void injectViewModel(TrackingActivity instance, TrackingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(TrackingActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    // Battery data and the tracking preference come last. A failing batteryInfoProvider.get()
    // leaves the first three fields set and trackingPreference untouched.
    injectBatteryInfo(instance, batteryInfoProvider.get());
    injectTrackingPreference(instance, trackingPreferenceProvider.get());
  }
}

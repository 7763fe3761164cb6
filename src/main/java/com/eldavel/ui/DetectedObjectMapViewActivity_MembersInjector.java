/*
 * Fills the injected fields of a DetectedObjectMapViewActivity that already exists. injectMembers
 * takes one value from each of five holders and stores it on the activity. The intent factory goes
 * first, through the shared BaseComposeActivity_MembersInjector helper. The report view model,
 * preference provider, detection view model and dispatching Android injector follow, through the
 * static setters below. The holders are fixed at construction and the injector keeps no other
 * state, so one instance can fill any number of activities, and each static setter can also be
 * called alone to set one field.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ObjectDetectionViewModel;
import com.eldavel.util.IntentFactory;

public final class DetectedObjectMapViewActivity_MembersInjector implements MembersInjector<DetectedObjectMapViewActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<InspectionReportViewModel> reportViewModelProvider;

  private final a_2<PreferenceProvider> preferenceProvider;

  private final a_2<ObjectDetectionViewModel> detectionViewModelProvider;

  private final a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  /**
   * Each parameter has its own type argument, so passing two holders in the wrong order fails to
   * compile rather than wiring the wrong field.
   */
  public DetectedObjectMapViewActivity_MembersInjector(
      a_2<IntentFactory> intentFactoryProvider,
      a_2<InspectionReportViewModel> reportViewModelProvider,
      a_2<PreferenceProvider> preferenceProvider,
      a_2<ObjectDetectionViewModel> detectionViewModelProvider,
      a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.detectionViewModelProvider = detectionViewModelProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<DetectedObjectMapViewActivity> create(
      a_2<IntentFactory> intentFactoryProvider,
      a_2<InspectionReportViewModel> reportViewModelProvider,
      a_2<PreferenceProvider> preferenceProvider,
      a_2<ObjectDetectionViewModel> detectionViewModelProvider,
      a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new DetectedObjectMapViewActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider, detectionViewModelProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DetectedObjectMapViewActivity instance) {
    // Calls get() on each holder once per call, in the order shown. If one throws, the fields set
    // before it keep their new values and the rest keep whatever they held.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectDetectionViewModel(instance, detectionViewModelProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectReportViewModel(DetectedObjectMapViewActivity instance,
      InspectionReportViewModel reportViewModel) {
    // Stores the reference as given with no null check. The assignment needs the target field to
    // be visible from this package.
    instance.reportViewModel = reportViewModel;
  }

  public static void injectPreferenceProvider(DetectedObjectMapViewActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectDetectionViewModel(DetectedObjectMapViewActivity instance,
      ObjectDetectionViewModel detectionViewModel) {
    instance.detectionViewModel = detectionViewModel;
  }

  public static void injectDispatchingAndroidInjector(DetectedObjectMapViewActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

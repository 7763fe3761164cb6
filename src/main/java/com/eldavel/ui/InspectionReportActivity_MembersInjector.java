/*
 * Fills the six injected fields of an existing InspectionReportActivity, taking one value from
 * each holder fixed at construction. The intent factory comes first, through
 * BaseComposeActivity_MembersInjector. The dispatching Android injector, preference provider,
 * inspection view model, report view model and detection view model follow, through the static
 * setters here. Two view model types are in play: InspectionReportViewModel goes into
 * inspectionViewModel and ReportViewModel into reportViewModel, so those two setters are not
 * interchangeable. The injector keeps only its holders and can be reused for any number of
 * activities.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ObjectDetectionViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class InspectionReportActivity_MembersInjector implements MembersInjector<InspectionReportActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final a_2<PreferenceProvider> preferenceProvider;

  private final a_2<InspectionReportViewModel> inspectionViewModelProvider;

  private final a_2<ReportViewModel> reportViewModelProvider;

  private final a_2<ObjectDetectionViewModel> detectionViewModelProvider;

  /**
   * Six holders with six distinct type arguments. A call that passes them out of order fails to
   * compile instead of filling the wrong field.
   */
  public InspectionReportActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      a_2<PreferenceProvider> preferenceProvider,
      a_2<InspectionReportViewModel> inspectionViewModelProvider,
      a_2<ReportViewModel> reportViewModelProvider,
      a_2<ObjectDetectionViewModel> detectionViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.inspectionViewModelProvider = inspectionViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.detectionViewModelProvider = detectionViewModelProvider;
  }

  public static MembersInjector<InspectionReportActivity> create(a_2<IntentFactory> intentFactoryProvider,
      a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      a_2<PreferenceProvider> preferenceProvider,
      a_2<InspectionReportViewModel> inspectionViewModelProvider,
      a_2<ReportViewModel> reportViewModelProvider,
      a_2<ObjectDetectionViewModel> detectionViewModelProvider) {
    return new InspectionReportActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, preferenceProvider, inspectionViewModelProvider, reportViewModelProvider, detectionViewModelProvider);
  }

  @Override
  public void injectMembers(InspectionReportActivity instance) {
    // Order matters only on failure. Each get() runs once, and if one throws, the fields already
    // set keep their new values while the remaining ones are left as they were.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectInspectionViewModel(instance, inspectionViewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectDetectionViewModel(instance, detectionViewModelProvider.get());
  }

  public static void injectDispatchingAndroidInjector(InspectionReportActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Static, so code that builds the dependency itself can set just this field.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPreferenceProvider(InspectionReportActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectInspectionViewModel(InspectionReportActivity instance,
      InspectionReportViewModel inspectionViewModel) {
    instance.inspectionViewModel = inspectionViewModel;
  }

  public static void injectReportViewModel(InspectionReportActivity instance,
      ReportViewModel reportViewModel) {
    // Assigns without a null check, and the field must be reachable from this package.
    instance.reportViewModel = reportViewModel;
  }

  public static void injectDetectionViewModel(InspectionReportActivity instance,
      ObjectDetectionViewModel detectionViewModel) {
    instance.detectionViewModel = detectionViewModel;
  }
}

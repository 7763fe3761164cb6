/*
 * Injects a DefectTypeActivity with an intent factory, a VillageRoadQuantityFormViewModel and an
 * InspectionReportViewModel from Dagger providers. injectMembers hands the intent factory to the
 * base-activity injector and then uses two static setters to fill the activity's fields. The
 * setters are public and static, so other generated code can reuse them without building this
 * injector.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.VillageRoadQuantityFormViewModel;
import com.eldavel.util.IntentFactory;

public final class DefectTypeActivity_MembersInjector implements MembersInjector<DefectTypeActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Holds the VillageRoadQuantityFormViewModel provider. The shorter field name matches the
   * activity field it fills, not the view model's type name.
   */
  private final Provider<VillageRoadQuantityFormViewModel> roadQuantityFormViewModelProvider;

  /**
   * Provider for the inspection report view model, queried once per injection.
   */
  private final Provider<InspectionReportViewModel> inspectionReportViewModelProvider;

  public DefectTypeActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<VillageRoadQuantityFormViewModel> roadQuantityFormViewModelProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.roadQuantityFormViewModelProvider = roadQuantityFormViewModelProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
  }

  public static MembersInjector<DefectTypeActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<VillageRoadQuantityFormViewModel> roadQuantityFormViewModelProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider) {
    return new DefectTypeActivity_MembersInjector(intentFactoryProvider, roadQuantityFormViewModelProvider, inspectionReportViewModelProvider);
  }

  @Override
  public void injectMembers(DefectTypeActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectRoadQuantityFormViewModel(instance, roadQuantityFormViewModelProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
  }

  /**
   * Assigns into the activity's roadQuantityFormViewModel field without validation.
   */
  public static void injectRoadQuantityFormViewModel(DefectTypeActivity instance,
      VillageRoadQuantityFormViewModel roadQuantityFormViewModel) {
    instance.roadQuantityFormViewModel = roadQuantityFormViewModel;
  }

  /**
   * Writes the inspection view model directly; null passes through unchecked.
   */
  public static void injectInspectionReportViewModel(DefectTypeActivity instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }
}

/*
 * Sets a VillageRoadQuantityFormActivity's fields from four stored providers. The constructor and
 * create only keep them. Each injectMembers call reads each provider once: the intent factory goes
 * through the plain base activity injector, then the form view model, inspection report view model
 * and preference provider are assigned in that order through static setters.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.VillageRoadQuantityFormViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class VillageRoadQuantityFormActivity_MembersInjector implements MembersInjector<VillageRoadQuantityFormActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Supplies the form's own view model, kept apart from the inspection report view model supplied
   * by the next provider.
   */
  private final Provider<VillageRoadQuantityFormViewModel> formViewModelProvider;

  private final Provider<InspectionReportViewModel> inspectionReportViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public VillageRoadQuantityFormActivity_MembersInjector(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<VillageRoadQuantityFormViewModel> formViewModelProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.formViewModelProvider = formViewModelProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<VillageRoadQuantityFormActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<VillageRoadQuantityFormViewModel> formViewModelProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new VillageRoadQuantityFormActivity_MembersInjector(intentFactoryProvider, formViewModelProvider, inspectionReportViewModelProvider, preferenceProvider);
  }

  /**
   * Calls get on all four providers on every call, so injecting again replaces each field with a
   * freshly provided value.
   */
  @Override
  public void injectMembers(VillageRoadQuantityFormActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectFormViewModel(instance, formViewModelProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectFormViewModel(VillageRoadQuantityFormActivity instance,
      VillageRoadQuantityFormViewModel formViewModel) {
    instance.formViewModel = formViewModel;
  }

  /**
   * Stores the inspection report view model in its own field; it does not replace or share the
   * form view model.
   */
  public static void injectInspectionReportViewModel(VillageRoadQuantityFormActivity instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }

  public static void injectPreferenceProvider(VillageRoadQuantityFormActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}

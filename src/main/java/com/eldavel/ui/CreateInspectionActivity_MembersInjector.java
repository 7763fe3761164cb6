/*
 * Fills six dependency fields of a CreateInspectionActivity from providers captured at
 * construction. injectMembers hands the IntentFactory to the compose base activity's injector,
 * then assigns, in order, a ReportViewModel, an InspectionReportViewModel, a
 * CreateInspectionViewModel, a PreferenceProvider and an ObjectDetectionViewModel through this
 * class's static setters. Each provider is called once per injection and never in the constructor,
 * so a second injectMembers call fetches and overwrites all six fields.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CreateInspectionViewModel;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ObjectDetectionViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateInspectionActivity_MembersInjector implements MembersInjector<CreateInspectionActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Supplies an InspectionReportViewModel, stored in the activity's inspectionViewModel field.
   */
  private final Provider<InspectionReportViewModel> inspectionViewModelProvider;

  private final Provider<CreateInspectionViewModel> createInspectionViewModelProvider;

  /**
   * A Provider of PreferenceProvider; get() yields the PreferenceProvider itself.
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  /**
   * Supplies an ObjectDetectionViewModel, stored in the activity's detectionViewModel field.
   */
  private final Provider<ObjectDetectionViewModel> detectionViewModelProvider;

  /**
   * Parameter order must match create; all six provider types are distinct, so passing them in the
   * wrong order fails to compile instead of mixing up fields.
   */
  public CreateInspectionActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider, Provider<InspectionReportViewModel> inspectionViewModelProvider,
      Provider<CreateInspectionViewModel> createInspectionViewModelProvider, Provider<PreferenceProvider> preferenceProvider,
      Provider<ObjectDetectionViewModel> detectionViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.inspectionViewModelProvider = inspectionViewModelProvider;
    this.createInspectionViewModelProvider = createInspectionViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.detectionViewModelProvider = detectionViewModelProvider;
  }

  public static MembersInjector<CreateInspectionActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider, Provider<InspectionReportViewModel> inspectionViewModelProvider,
      Provider<CreateInspectionViewModel> createInspectionViewModelProvider, Provider<PreferenceProvider> preferenceProvider,
      Provider<ObjectDetectionViewModel> detectionViewModelProvider) {
    // Forwards the arguments positionally, in the same order as the constructor.
    return new CreateInspectionActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, inspectionViewModelProvider, createInspectionViewModelProvider, preferenceProvider, detectionViewModelProvider);
  }

  @Override
  public void injectMembers(CreateInspectionActivity instance) {
    // Uses BaseComposeActivity_MembersInjector, not BaseActivity_MembersInjector, for the
    // IntentFactory.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectReportViewModel(instance, reportViewModelProvider.get());

    injectInspectionViewModel(instance, inspectionViewModelProvider.get());

    injectCreateInspectionViewModel(instance, createInspectionViewModelProvider.get());

    injectPreferenceProvider(instance, preferenceProvider.get());

    injectDetectionViewModel(instance, detectionViewModelProvider.get());
  }

  /**
   * Each setter below is a direct field write with no null check and can be called without a
   * provider.
   */
  public static void injectReportViewModel(CreateInspectionActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * The parameter type is InspectionReportViewModel even though the field is named
   * inspectionViewModel.
   */
  public static void injectInspectionViewModel(CreateInspectionActivity instance,
      InspectionReportViewModel inspectionViewModel) {
    instance.inspectionViewModel = inspectionViewModel;
  }

  public static void injectCreateInspectionViewModel(CreateInspectionActivity instance,
      CreateInspectionViewModel createInspectionViewModel) {
    instance.createInspectionViewModel = createInspectionViewModel;
  }

  public static void injectPreferenceProvider(CreateInspectionActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * The parameter type is ObjectDetectionViewModel, assigned to the detectionViewModel field.
   */
  public static void injectDetectionViewModel(CreateInspectionActivity instance,
      ObjectDetectionViewModel detectionViewModel) {
    instance.detectionViewModel = detectionViewModel;
  }
}

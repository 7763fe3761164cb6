/*
 * Fills the dependency fields of an InspectionReportTaskActivity that already exists, rather than
 * passing them through a constructor. The eight ob.a_2 holders are stored at construction,
 * directly or through create, and are only asked for values with get() when injectMembers runs.
 * injectMembers first hands the intent factory to BaseActivity_MembersInjector, then calls the
 * seven static inject methods below, and each of those assigns one field of the activity. Because
 * those methods are public and static, other code can set a single field without building this
 * object.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ObjectDetectionViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.VillageRoadQuantityFormViewModel;
import com.eldavel.service.DownloadModelHelper;
import com.eldavel.util.IntentFactory;

public final class InspectionReportTaskActivity_MembersInjector implements a_2<InspectionReportTaskActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  /**
   * Despite its name, this holder supplies an InspectionReportViewModel, which ends up in the
   * activity's reportViewModel field; the ReportViewModel comes from viewModelProvider and goes to
   * the viewModel field.
   */
  private final ob.a_2<InspectionReportViewModel> reportViewModelProvider;

  private final ob.a_2<CompanyViewModel> companyViewModelProvider;

  private final ob.a_2<ObjectDetectionViewModel> detectionViewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  private final ob.a_2<DownloadModelHelper> downloadHelperProvider;

  private final ob.a_2<ReportViewModel> viewModelProvider;

  private final ob.a_2<VillageRoadQuantityFormViewModel> villageViewModelProvider;

  /**
   * Only stores the eight holders and calls no get() here, so nothing is resolved until
   * injectMembers. A null argument is kept as it is and fails only then, with a
   * NullPointerException on its get().
   */
  public InspectionReportTaskActivity_MembersInjector(
      ob.a_2<IntentFactory> intentFactoryProvider, ob.a_2<InspectionReportViewModel> reportViewModelProvider,
      ob.a_2<CompanyViewModel> companyViewModelProvider,
      ob.a_2<ObjectDetectionViewModel> detectionViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider, ob.a_2<DownloadModelHelper> downloadHelperProvider,
      ob.a_2<ReportViewModel> viewModelProvider,
      ob.a_2<VillageRoadQuantityFormViewModel> villageViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.detectionViewModelProvider = detectionViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.viewModelProvider = viewModelProvider;
    this.villageViewModelProvider = villageViewModelProvider;
  }

  /**
   * Static factory that matches the constructor, with the parameters in the same order; callers
   * receive the result typed as a_2<InspectionReportTaskActivity>.
   */
  public static a_2<InspectionReportTaskActivity> create(
      ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<InspectionReportViewModel> reportViewModelProvider,
      ob.a_2<CompanyViewModel> companyViewModelProvider,
      ob.a_2<ObjectDetectionViewModel> detectionViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider, ob.a_2<DownloadModelHelper> downloadHelperProvider,
      ob.a_2<ReportViewModel> viewModelProvider,
      ob.a_2<VillageRoadQuantityFormViewModel> villageViewModelProvider) {
    return new InspectionReportTaskActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, companyViewModelProvider, detectionViewModelProvider, preferenceProvider, downloadHelperProvider, viewModelProvider, villageViewModelProvider);
  }

  /**
   * Each call asks every holder for a value again, so injecting a second activity, or the same one
   * twice, repeats all eight get() calls. The assignments do not read one another, so the order
   * only decides the order of those get() calls.
   */
  @Override
  public void injectMembers(InspectionReportTaskActivity instance) {
    // The intent factory is set through BaseActivity_MembersInjector rather than through a method
    // here, and that happens before the fields of this class are set.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectCompanyViewModel(instance, companyViewModelProvider.get());
    injectDetectionViewModel(instance, detectionViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectVillageViewModel(instance, villageViewModelProvider.get());
  }

  /**
   * A plain field write with no checks: a null value is stored, and a null instance throws
   * NullPointerException. The assignment needs reportViewModel to be visible from this class in
   * com.eldavel.ui, so the field cannot be made private without breaking this code.
   */
  public static void injectReportViewModel(InspectionReportTaskActivity instance,
      InspectionReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectCompanyViewModel(InspectionReportTaskActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  public static void injectDetectionViewModel(InspectionReportTaskActivity instance,
      ObjectDetectionViewModel detectionViewModel) {
    instance.detectionViewModel = detectionViewModel;
  }

  public static void injectPreferenceProvider(InspectionReportTaskActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectDownloadHelper(InspectionReportTaskActivity instance,
      DownloadModelHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  /**
   * Writes the ReportViewModel. Keep it apart from injectReportViewModel, which writes the
   * InspectionReportViewModel.
   */
  public static void injectViewModel(InspectionReportTaskActivity instance,
      ReportViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVillageViewModel(InspectionReportTaskActivity instance,
      VillageRoadQuantityFormViewModel villageViewModel) {
    instance.villageViewModel = villageViewModel;
  }
}

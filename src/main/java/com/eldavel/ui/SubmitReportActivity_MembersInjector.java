/*
 * Wires six dependencies into a SubmitReportActivity. The IntentFactory goes through
 * BaseActivity_MembersInjector; the report, inspection report, program and road quantity form view
 * models and a PreferenceProvider are written directly to fields. Each source is an ob.a_2
 * captured once by the constructor or create and read with get() on every injectMembers call, so
 * the activity receives whatever the sources return at that moment.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ProgramViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.VillageRoadQuantityFormViewModel;
import com.eldavel.util.IntentFactory;

public final class SubmitReportActivity_MembersInjector implements a_2<SubmitReportActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<ReportViewModel> reportViewModelProvider;

  private final ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider;

  private final ob.a_2<ProgramViewModel> programViewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  /**
   * This supplies a VillageRoadQuantityFormViewModel, yet both the field and its helper use the
   * shorter roadQuantityForm name; keep the two names aligned if either is renamed.
   */
  private final ob.a_2<VillageRoadQuantityFormViewModel> roadQuantityFormViewModelProvider;

  public SubmitReportActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider,
      ob.a_2<ProgramViewModel> programViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<VillageRoadQuantityFormViewModel> roadQuantityFormViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
    this.programViewModelProvider = programViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.roadQuantityFormViewModelProvider = roadQuantityFormViewModelProvider;
  }

  /**
   * Passes its six arguments to the constructor in the same order. Each has a distinct type
   * argument, so swapping two is a compile error rather than a silent mix-up.
   */
  public static a_2<SubmitReportActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider,
      ob.a_2<ProgramViewModel> programViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<VillageRoadQuantityFormViewModel> roadQuantityFormViewModelProvider) {
    return new SubmitReportActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, inspectionReportViewModelProvider, programViewModelProvider, preferenceProvider, roadQuantityFormViewModelProvider);
  }

  /**
   * Each static helper writes one field and nothing else, so a caller can set a single dependency
   * without touching the other five.
   */
  public static void injectInspectionReportViewModel(SubmitReportActivity instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }

  public static void injectPreferenceProvider(SubmitReportActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectProgramViewModel(SubmitReportActivity instance,
      ProgramViewModel programViewModel) {
    instance.programViewModel = programViewModel;
  }

  public static void injectReportViewModel(SubmitReportActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectRoadQuantityFormViewModel(SubmitReportActivity instance,
      VillageRoadQuantityFormViewModel roadQuantityFormViewModel) {
    instance.roadQuantityFormViewModel = roadQuantityFormViewModel;
  }

  @Override
  public void injectMembers(SubmitReportActivity instance) {
    // The six get() calls run top to bottom. If, say, the fourth (programViewModelProvider)
    // throws, intentFactory, reportViewModel and inspectionReportViewModel are already set, while
    // programViewModel, preferenceProvider and roadQuantityFormViewModel keep their prior values.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
    injectProgramViewModel(instance, programViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectRoadQuantityFormViewModel(instance, roadQuantityFormViewModelProvider.get());
  }
}

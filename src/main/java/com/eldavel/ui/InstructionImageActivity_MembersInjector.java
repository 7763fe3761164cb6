/*
 * Fills an InstructionImageActivity with its intent factory, ReportViewModel,
 * InspectionReportViewModel and PreferenceProvider. The four ob.a_2 holders come from the
 * constructor or from create. injectMembers calls get() on each holder in turn, sends the intent
 * factory through BaseActivity_MembersInjector, and passes the other three values to the static
 * inject methods, each of which writes one field.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class InstructionImageActivity_MembersInjector implements a_2<InstructionImageActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  /**
   * Unlike in InspectionReportTaskActivity_MembersInjector, reportViewModel here holds a
   * ReportViewModel; the InspectionReportViewModel has its own field and holder.
   */
  private final ob.a_2<ReportViewModel> reportViewModelProvider;

  private final ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  public InstructionImageActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2<InstructionImageActivity> create(
      ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    return new InstructionImageActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, inspectionReportViewModelProvider, preferenceProvider);
  }

  /**
   * Nothing is cached between calls: every injection asks all four holders again, in the order
   * shown.
   */
  @Override
  public void injectMembers(InstructionImageActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * Direct field writes like this one skip any null check and throw NullPointerException only when
   * instance itself is null.
   */
  public static void injectReportViewModel(InstructionImageActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectInspectionReportViewModel(InstructionImageActivity instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }

  public static void injectPreferenceProvider(InstructionImageActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}

/*
 * Sets the two dependencies of an InspectionSummarySearchActivity from stored ob.a_2 holders.
 * injectMembers fetches the intent factory and passes it to BaseActivity_MembersInjector, then
 * fetches the InspectionReportViewModel and assigns it with injectInspectionReportViewModel.
 * Values are taken with get() on each call to injectMembers, never in the constructor or in
 * create.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.util.IntentFactory;

public final class InspectionSummarySearchActivity_MembersInjector implements a_2<InspectionSummarySearchActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider;

  public InspectionSummarySearchActivity_MembersInjector(
      ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
  }

  public static a_2<InspectionSummarySearchActivity> create(
      ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<InspectionReportViewModel> inspectionReportViewModelProvider) {
    return new InspectionSummarySearchActivity_MembersInjector(intentFactoryProvider, inspectionReportViewModelProvider);
  }

  @Override
  public void injectMembers(InspectionSummarySearchActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this class; a null value is
   * stored without a check.
   */
  public static void injectInspectionReportViewModel(InspectionSummarySearchActivity instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }
}

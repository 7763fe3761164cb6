/*
 * Fills the two injected fields of an existing InspectionQuantityFormActivity from the holders
 * given at construction. The intent factory is set through BaseActivity_MembersInjector, and the
 * inspection report view model through the static setter below.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import ob.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.util.IntentFactory;

public final class InspectionQuantityFormActivity_MembersInjector implements MembersInjector<InspectionQuantityFormActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<InspectionReportViewModel> inspectionReportViewModelProvider;

  public InspectionQuantityFormActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<InspectionReportViewModel> inspectionReportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
  }

  public static MembersInjector<InspectionQuantityFormActivity> create(
      a_2<IntentFactory> intentFactoryProvider,
      a_2<InspectionReportViewModel> inspectionReportViewModelProvider) {
    return new InspectionQuantityFormActivity_MembersInjector(intentFactoryProvider, inspectionReportViewModelProvider);
  }

  @Override
  public void injectMembers(InspectionQuantityFormActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    // Runs only after the intent factory step returns; an exception there leaves this field
    // unchanged.
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
  }

  /**
   * Static and public so this one field can be set directly, which is also how injectMembers uses
   * it.
   */
  public static void injectInspectionReportViewModel(InspectionQuantityFormActivity instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }
}

/*
 * Fills the two injected fields of an existing InspectionActionFormActivity, each taken by one
 * get() call on a holder kept since construction. The intent factory is set through
 * BaseComposeActivity_MembersInjector, then the inspection report view model through the static
 * setter here.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.util.IntentFactory;

public final class InspectionActionFormActivity_MembersInjector implements MembersInjector<InspectionActionFormActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<InspectionReportViewModel> inspReportViewModelProvider;

  public InspectionActionFormActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<InspectionReportViewModel> inspReportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.inspReportViewModelProvider = inspReportViewModelProvider;
  }

  /**
   * Only forwards to the constructor. The two holders have different type arguments, so swapping
   * them does not compile.
   */
  public static MembersInjector<InspectionActionFormActivity> create(a_2<IntentFactory> intentFactoryProvider,
      a_2<InspectionReportViewModel> inspReportViewModelProvider) {
    return new InspectionActionFormActivity_MembersInjector(intentFactoryProvider, inspReportViewModelProvider);
  }

  @Override
  public void injectMembers(InspectionActionFormActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectInspReportViewModel(instance, inspReportViewModelProvider.get());
  }

  public static void injectInspReportViewModel(InspectionActionFormActivity instance,
      InspectionReportViewModel inspReportViewModel) {
    // Plain assignment with no check, so a null value is stored as null.
    instance.inspReportViewModel = inspReportViewModel;
  }
}

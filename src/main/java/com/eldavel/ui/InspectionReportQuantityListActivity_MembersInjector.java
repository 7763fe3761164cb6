/*
 * Fills the two injected fields of an existing InspectionReportQuantityListActivity, each value
 * coming from one get() call on a holder fixed at construction. The intent factory is set through
 * BaseActivity_MembersInjector. An InspectionReportViewModel is then stored in the field named
 * reportViewModel through the static setter here.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import ob.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.util.IntentFactory;

public final class InspectionReportQuantityListActivity_MembersInjector implements MembersInjector<InspectionReportQuantityListActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<InspectionReportViewModel> reportViewModelProvider;

  public InspectionReportQuantityListActivity_MembersInjector(
      a_2<IntentFactory> intentFactoryProvider,
      a_2<InspectionReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  /**
   * Forwards to the constructor in the same order; the distinct type arguments catch a swap at
   * compile time.
   */
  public static MembersInjector<InspectionReportQuantityListActivity> create(
      a_2<IntentFactory> intentFactoryProvider,
      a_2<InspectionReportViewModel> reportViewModelProvider) {
    return new InspectionReportQuantityListActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
  }

  @Override
  public void injectMembers(InspectionReportQuantityListActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  public static void injectReportViewModel(InspectionReportQuantityListActivity instance,
      InspectionReportViewModel reportViewModel) {
    // Stores the value as given, null included.
    instance.reportViewModel = reportViewModel;
  }
}

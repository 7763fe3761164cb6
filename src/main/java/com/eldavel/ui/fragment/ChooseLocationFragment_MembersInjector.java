/*
 * Sets a ChooseLocationFragment's reportViewModel field. The constructor or create stores one
 * Provider, and each injectMembers call takes a value from its get() and hands it to
 * injectReportViewModel, which writes the field directly.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.presentation.ReportViewModel;

public final class ChooseLocationFragment_MembersInjector implements MembersInjector<ChooseLocationFragment> {
  private final Provider<ReportViewModel> reportViewModelProvider;

  public ChooseLocationFragment_MembersInjector(Provider<ReportViewModel> reportViewModelProvider) {
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<ChooseLocationFragment> create(
      Provider<ReportViewModel> reportViewModelProvider) {
    return new ChooseLocationFragment_MembersInjector(reportViewModelProvider);
  }

  /**
   * Writes the field with no null check, so a null instance throws NullPointerException, and a
   * null value is stored as given.
   */
  public static void injectReportViewModel(ChooseLocationFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  @Override
  public void injectMembers(ChooseLocationFragment instance) {
    injectReportViewModel(instance, reportViewModelProvider.get());
  }
}

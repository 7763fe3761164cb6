/*
 * Fills a ChooseRouteFragment's reportViewModel field from a Provider stored at construction.
 * injectMembers calls get() once per call and passes the result to the static setter, which
 * callers can also use on its own to supply a chosen value.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.presentation.ReportViewModel;

public final class ChooseRouteFragment_MembersInjector implements MembersInjector<ChooseRouteFragment> {
  private final Provider<ReportViewModel> reportViewModelProvider;

  public ChooseRouteFragment_MembersInjector(Provider<ReportViewModel> reportViewModelProvider) {
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<ChooseRouteFragment> create(
      Provider<ReportViewModel> reportViewModelProvider) {
    return new ChooseRouteFragment_MembersInjector(reportViewModelProvider);
  }

  public static void injectReportViewModel(ChooseRouteFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  @Override
  public void injectMembers(ChooseRouteFragment instance) {
    // The Provider is read here and not in the constructor, so a null Provider fails only when
    // injection runs.
    injectReportViewModel(instance, reportViewModelProvider.get());
  }
}

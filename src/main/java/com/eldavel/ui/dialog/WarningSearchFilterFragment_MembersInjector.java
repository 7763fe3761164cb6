/*
 * Sets the reportViewModel field of a WarningSearchFilterFragment under Dagger's MembersInjector
 * contract, reading the stored a_2 with get() on each injectMembers call.
 */
package com.eldavel.ui.dialog;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.presentation.ReportViewModel;

public final class WarningSearchFilterFragment_MembersInjector implements MembersInjector<WarningSearchFilterFragment> {
  private final a_2 reportViewModelProvider;

  public WarningSearchFilterFragment_MembersInjector(
      a_2 reportViewModelProvider) {
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<WarningSearchFilterFragment> create(
      a_2 reportViewModelProvider) {
    return new WarningSearchFilterFragment_MembersInjector(reportViewModelProvider);
  }

  public static void injectReportViewModel(WarningSearchFilterFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * The cast to ReportViewModel throws ClassCastException for any other type; null passes the cast
   * and is stored.
   */
  public void injectMembers(WarningSearchFilterFragment instance) {
    injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
  }
}

/*
 * Sets the reportViewModel field of a SearchFilterFragment under Dagger's MembersInjector
 * contract, using the a_2 kept by the constructor or by create.
 */
package com.eldavel.ui.dialog;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.presentation.ReportViewModel;

public final class SearchFilterFragment_MembersInjector implements MembersInjector<SearchFilterFragment> {
  private final a_2 reportViewModelProvider;

  public SearchFilterFragment_MembersInjector(
      a_2 reportViewModelProvider) {
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<SearchFilterFragment> create(
      a_2 reportViewModelProvider) {
    return new SearchFilterFragment_MembersInjector(reportViewModelProvider);
  }

  /**
   * Usable on its own without injectMembers; it assigns the field directly, so null is stored as
   * given.
   */
  public static void injectReportViewModel(SearchFilterFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public void injectMembers(SearchFilterFragment instance) {
    injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
  }
}

/*
 * Sets a SearchSuggestionFragment's report and periodic view models under Dagger's MembersInjector
 * contract. The constructor keeps two a_2 values in argument order. injectMembers calls get() on
 * each, casts the result and passes it to the matching static helper.
 */
package com.eldavel.ui.dialog;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.presentation.PeriodicViewModel;
import com.eldavel.presentation.ReportViewModel;

public final class SearchSuggestionFragment_MembersInjector implements MembersInjector<SearchSuggestionFragment> {
  private final a_2 reportViewModelProvider;

  private final a_2 periodicViewModelProvider;

  /**
   * Both parameters share one type, so swapping them still compiles and only fails at the casts in
   * injectMembers.
   */
  public SearchSuggestionFragment_MembersInjector(
      a_2 reportViewModelProvider,
      a_2 periodicViewModelProvider) {
    this.reportViewModelProvider = reportViewModelProvider;
    this.periodicViewModelProvider = periodicViewModelProvider;
  }

  public static MembersInjector<SearchSuggestionFragment> create(
      a_2 reportViewModelProvider,
      a_2 periodicViewModelProvider) {
    return new SearchSuggestionFragment_MembersInjector(reportViewModelProvider, periodicViewModelProvider);
  }

  public static void injectPeriodicViewModel(SearchSuggestionFragment instance,
      PeriodicViewModel periodicViewModel) {
    instance.periodicViewModel = periodicViewModel;
  }

  public static void injectReportViewModel(SearchSuggestionFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * The report view model is set first, then the periodic one; a failed first cast leaves
   * periodicViewModel unset.
   */
  public void injectMembers(SearchSuggestionFragment instance) {
    injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
    injectPeriodicViewModel(instance, (PeriodicViewModel) periodicViewModelProvider.get());
  }
}

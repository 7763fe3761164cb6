/*
 * Static helper that writes a ReportViewModel into an existing SearchTermFragment's
 * reportViewModel field; a second call replaces the first value.
 */
package com.eldavel.bottomsheet;

import injection.MembersInjector;

import com.eldavel.presentation.ReportViewModel;

public abstract class SearchTermFragment_MembersInjector implements MembersInjector {
  public static void injectReportViewModel(SearchTermFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}

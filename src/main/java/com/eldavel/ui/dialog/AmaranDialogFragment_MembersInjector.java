/*
 * Fills an AmaranDialogFragment's report view model and preference provider under Dagger's
 * MembersInjector contract. No base-class injector is called here, so only these two fields are
 * written. injectMembers reads each stored a_2 with get() and casts the result.
 */
package com.eldavel.ui.dialog;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;

public final class AmaranDialogFragment_MembersInjector implements MembersInjector<AmaranDialogFragment> {
  private final a_2 reportViewModelProvider;

  private final a_2 preferenceProvider;

  public AmaranDialogFragment_MembersInjector(
      a_2 reportViewModelProvider,
      a_2 preferenceProvider) {
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<AmaranDialogFragment> create(
      a_2 reportViewModelProvider,
      a_2 preferenceProvider) {
    return new AmaranDialogFragment_MembersInjector(reportViewModelProvider, preferenceProvider);
  }

  public static void injectPreferenceProvider(AmaranDialogFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectReportViewModel(AmaranDialogFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * The report view model is assigned before the preference provider; if its cast fails, the
   * preference provider is left unset.
   */
  public void injectMembers(AmaranDialogFragment instance) {
    injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}

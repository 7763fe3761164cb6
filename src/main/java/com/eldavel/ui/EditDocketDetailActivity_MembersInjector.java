/*
 * Fills the injected fields of an existing EditDocketDetailActivity by calling get() once on each
 * of three holders fixed at construction. The intent factory is stored through
 * BaseActivity_MembersInjector, then the report view model and the preference provider through the
 * static setters here. The injector holds only these three holders, so it can be reused across
 * activities.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import ob.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class EditDocketDetailActivity_MembersInjector implements MembersInjector<EditDocketDetailActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<ReportViewModel> reportViewModelProvider;

  private final a_2<PreferenceProvider> preferenceProvider;

  public EditDocketDetailActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<ReportViewModel> reportViewModelProvider,
      a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<EditDocketDetailActivity> create(a_2<IntentFactory> intentFactoryProvider,
      a_2<ReportViewModel> reportViewModelProvider,
      a_2<PreferenceProvider> preferenceProvider) {
    return new EditDocketDetailActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(EditDocketDetailActivity instance) {
    // Fields are set in this order. An exception from a later get() leaves the earlier fields set
    // and the later ones untouched.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectReportViewModel(EditDocketDetailActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectPreferenceProvider(EditDocketDetailActivity instance,
      PreferenceProvider preferenceProvider) {
    // Writes straight into the activity's field, which must be visible from this package.
    instance.preferenceProvider = preferenceProvider;
  }
}

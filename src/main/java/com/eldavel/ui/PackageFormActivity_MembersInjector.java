/*
 * Populates a PackageFormActivity with three dependencies. The intent factory goes in through the
 * base-activity helper, then a CompanyViewModel and a ReportViewModel go in through this class's
 * static setters. The constructor and create only store the providers; they are read when
 * injectMembers runs, one get() per field per call.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PackageFormActivity_MembersInjector implements MembersInjector<PackageFormActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Supplies the CompanyViewModel, which is stored in the activity's field named viewModel.
   */
  private final Provider<CompanyViewModel> viewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  public PackageFormActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<CompanyViewModel> viewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<PackageFormActivity> create(
      Provider<IntentFactory> intentFactoryProvider, Provider<CompanyViewModel> viewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    return new PackageFormActivity_MembersInjector(intentFactoryProvider, viewModelProvider, reportViewModelProvider);
  }

  /**
   * The order is base field, then viewModel, then reportViewModel. If a provider's get() throws,
   * the fields earlier in the sequence stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(PackageFormActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  /**
   * Plain assignment with no check, so calling it again replaces the previous view model.
   */
  public static void injectViewModel(PackageFormActivity instance, CompanyViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectReportViewModel(PackageFormActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}

/*
 * Fills four fields of a PeriodicImagesActivity. The intent factory goes in through the Compose
 * base-activity helper, then a PeriodicImageViewModel, a PreferenceProvider and a ReportViewModel
 * go in through this class's setters. The constructor and create store the four providers
 * unchanged, and nothing is resolved until injectMembers runs.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.PeriodicImageViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicImagesActivity_MembersInjector implements MembersInjector<PeriodicImagesActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PeriodicImageViewModel> viewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  /**
   * Provides a second view model alongside the PeriodicImageViewModel. It comes from its own
   * provider and goes into its own field.
   */
  private final Provider<ReportViewModel> reportViewModelProvider;

  public PeriodicImagesActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicImageViewModel> viewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<PeriodicImagesActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicImageViewModel> viewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    return new PeriodicImagesActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider, reportViewModelProvider);
  }

  /**
   * Makes four get() calls in a fixed order. If, for example, the preference provider throws, the
   * intent factory and viewModel are already set while preferenceProvider and reportViewModel stay
   * unset.
   */
  @Override
  public void injectMembers(PeriodicImagesActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  public static void injectViewModel(PeriodicImagesActivity instance,
      PeriodicImageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferenceProvider(PeriodicImagesActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * Both view-model fields are assigned on every injectMembers call, this one last.
   */
  public static void injectReportViewModel(PeriodicImagesActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}

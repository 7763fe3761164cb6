/*
 * Sets a WarningSiteImageActivity's fields from four stored providers. The constructor and create
 * only keep the providers. Each injectMembers call reads each provider once: the intent factory
 * goes through the base compose activity's injector, then the report view model, image view model
 * and preference provider are assigned through static setters that each write one field.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.WarningSiteImageViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class WarningSiteImageActivity_MembersInjector implements MembersInjector<WarningSiteImageActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Supplies the image view model, kept separate from the report view model supplied by the
   * previous provider.
   */
  private final Provider<WarningSiteImageViewModel> imageViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  public WarningSiteImageActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<WarningSiteImageViewModel> imageViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.imageViewModelProvider = imageViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<WarningSiteImageActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<WarningSiteImageViewModel> imageViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new WarningSiteImageActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, imageViewModelProvider, preferenceProvider);
  }

  /**
   * Nothing is cached between calls, so every injection fetches all four values from their
   * providers again.
   */
  @Override
  public void injectMembers(WarningSiteImageActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectImageViewModel(instance, imageViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectReportViewModel(WarningSiteImageActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectImageViewModel(WarningSiteImageActivity instance,
      WarningSiteImageViewModel imageViewModel) {
    instance.imageViewModel = imageViewModel;
  }

  /**
   * Runs last in injectMembers and stores the value with no check.
   */
  public static void injectPreferenceProvider(WarningSiteImageActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}

/*
 * Injects a DetailDisasterActivity with an intent factory, a disaster view model and a report view
 * model from Dagger providers. Unlike the activities injected through
 * BaseActivity_MembersInjector, this one passes its intent factory to
 * BaseComposeActivity_MembersInjector, so its base class is the compose-based one. The two static
 * setters then assign the view model fields directly.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.DisasterViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailDisasterActivity_MembersInjector implements MembersInjector<DetailDisasterActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Supplies the DisasterViewModel, fetched once per injection.
   */
  private final Provider<DisasterViewModel> disasterViewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  public DetailDisasterActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<DisasterViewModel> disasterViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.disasterViewModelProvider = disasterViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<DetailDisasterActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<DisasterViewModel> disasterViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    return new DetailDisasterActivity_MembersInjector(intentFactoryProvider, disasterViewModelProvider, reportViewModelProvider);
  }

  @Override
  public void injectMembers(DetailDisasterActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectDisasterViewModel(instance, disasterViewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }

  /**
   * Direct field assignment without checks; the activity field cannot be private for this to
   * compile.
   */
  public static void injectDisasterViewModel(DetailDisasterActivity instance,
      DisasterViewModel disasterViewModel) {
    instance.disasterViewModel = disasterViewModel;
  }

  /**
   * Stores the report view model as given, overwriting any earlier value.
   */
  public static void injectReportViewModel(DetailDisasterActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }
}

/*
 * Fills the injected fields of an existing DisasterPhotoActivity. injectMembers reads the intent
 * factory, report view model and disaster view model from the three holders given at construction,
 * in that order, and stores each on the activity. The intent factory goes through
 * BaseActivity_MembersInjector rather than the compose helper used by some neighbouring injectors.
 * The two view models use the static setters below.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import ob.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.DisasterViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class DisasterPhotoActivity_MembersInjector implements MembersInjector<DisasterPhotoActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<ReportViewModel> reportViewModelProvider;

  private final a_2<DisasterViewModel> disasterViewModelProvider;

  public DisasterPhotoActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<ReportViewModel> reportViewModelProvider,
      a_2<DisasterViewModel> disasterViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.disasterViewModelProvider = disasterViewModelProvider;
  }

  /**
   * Only forwards to the constructor. The argument order must match it, which the distinct type
   * arguments enforce at compile time.
   */
  public static MembersInjector<DisasterPhotoActivity> create(a_2<IntentFactory> intentFactoryProvider,
      a_2<ReportViewModel> reportViewModelProvider,
      a_2<DisasterViewModel> disasterViewModelProvider) {
    return new DisasterPhotoActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, disasterViewModelProvider);
  }

  @Override
  public void injectMembers(DisasterPhotoActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectDisasterViewModel(instance, disasterViewModelProvider.get());
  }

  public static void injectReportViewModel(DisasterPhotoActivity instance,
      ReportViewModel reportViewModel) {
    // No null check; whatever the holder returned is stored.
    instance.reportViewModel = reportViewModel;
  }

  public static void injectDisasterViewModel(DisasterPhotoActivity instance,
      DisasterViewModel disasterViewModel) {
    instance.disasterViewModel = disasterViewModel;
  }
}

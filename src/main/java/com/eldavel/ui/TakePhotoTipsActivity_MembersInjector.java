/*
 * Gives a TakePhotoTipsActivity its IntentFactory through BaseActivity_MembersInjector and its
 * ReportViewModel by a direct field write. Each value comes from an ob.a_2 source read with get()
 * when injectMembers runs.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class TakePhotoTipsActivity_MembersInjector implements a_2<TakePhotoTipsActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<ReportViewModel> reportViewModelProvider;

  public TakePhotoTipsActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static a_2<TakePhotoTipsActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider) {
    return new TakePhotoTipsActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
  }

  public static void injectReportViewModel(TakePhotoTipsActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  @Override
  public void injectMembers(TakePhotoTipsActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    // Runs after the base-class injector has already been called. If the ReportViewModel source's
    // get() throws, that earlier write is not undone.
    injectReportViewModel(instance, reportViewModelProvider.get());
  }
}

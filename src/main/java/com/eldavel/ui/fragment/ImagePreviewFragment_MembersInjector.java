/*
 * Gives an ImagePreviewFragment its intentFactory and reportViewModel from two Providers kept
 * since construction. injectMembers reads each Provider once per call and stores the values
 * through the two static setters, intentFactory first.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class ImagePreviewFragment_MembersInjector implements MembersInjector<ImagePreviewFragment> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  public ImagePreviewFragment_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
  }

  public static MembersInjector<ImagePreviewFragment> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider) {
    return new ImagePreviewFragment_MembersInjector(intentFactoryProvider, reportViewModelProvider);
  }

  /**
   * A plain field write with no checks. Calling it again replaces the previous IntentFactory.
   */
  public static void injectIntentFactory(ImagePreviewFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectReportViewModel(ImagePreviewFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  @Override
  public void injectMembers(ImagePreviewFragment instance) {
    // Calling injectMembers twice on one fragment calls get() twice on each Provider and
    // overwrites both fields.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
  }
}

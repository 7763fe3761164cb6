/*
 * Sets the fields of an UploadClaimReceiptActivity from three providers. The constructor and
 * create only keep the providers. injectMembers reads each provider once per call: the intent
 * factory goes through the base compose activity's injector, and the report view model and upload
 * claim view model go through the static setters here.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.UploadClaimViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class UploadClaimReceiptActivity_MembersInjector implements MembersInjector<UploadClaimReceiptActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  private final Provider<UploadClaimViewModel> uploadClaimViewModelProvider;

  public UploadClaimReceiptActivity_MembersInjector(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<UploadClaimViewModel> uploadClaimViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.uploadClaimViewModelProvider = uploadClaimViewModelProvider;
  }

  public static MembersInjector<UploadClaimReceiptActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<UploadClaimViewModel> uploadClaimViewModelProvider) {
    return new UploadClaimReceiptActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, uploadClaimViewModelProvider);
  }

  /**
   * Nothing is cached between calls, so each injection fetches all three values from the providers
   * again.
   */
  @Override
  public void injectMembers(UploadClaimReceiptActivity instance) {
    // The base-class field is filled first, then the two fields declared on the activity itself.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectUploadClaimViewModel(instance, uploadClaimViewModelProvider.get());
  }

  public static void injectReportViewModel(UploadClaimReceiptActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * A plain field write with no checks; the activity gets exactly the object the provider
   * returned.
   */
  public static void injectUploadClaimViewModel(UploadClaimReceiptActivity instance,
      UploadClaimViewModel uploadClaimViewModel) {
    instance.uploadClaimViewModel = uploadClaimViewModel;
  }
}

/*
 * Fills the dependency fields of a ClaimReceiptViewerActivity from two providers captured at
 * construction. Unlike most injectors in this package it hands the IntentFactory to
 * BaseComposeActivity_MembersInjector, then fetches a PhotoViewModel and stores it on the
 * activity, pulling both values only when injectMembers runs.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.PhotoViewModel;
import com.eldavel.util.IntentFactory;

public final class ClaimReceiptViewerActivity_MembersInjector implements MembersInjector<ClaimReceiptViewerActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PhotoViewModel> photoViewModelProvider;

  /**
   * Only stores the providers; they are first called during injection.
   */
  public ClaimReceiptViewerActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PhotoViewModel> photoViewModelProvider) {
    super();
    this.intentFactoryProvider = intentFactoryProvider;
    this.photoViewModelProvider = photoViewModelProvider;
  }

  public static MembersInjector<ClaimReceiptViewerActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PhotoViewModel> photoViewModelProvider) {
    return new ClaimReceiptViewerActivity_MembersInjector(intentFactoryProvider, photoViewModelProvider);
  }

  @Override
  public void injectMembers(ClaimReceiptViewerActivity instance) {
    // Goes through the compose base activity's injector, not BaseActivity_MembersInjector.
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());

    injectPhotoViewModel(instance, photoViewModelProvider.get());
  }

  /**
   * Direct field write, no null check.
   */
  public static void injectPhotoViewModel(ClaimReceiptViewerActivity instance,
      PhotoViewModel photoViewModel) {
    instance.photoViewModel = photoViewModel;
  }
}

/*
 * Fills the injected fields of an existing ImageViewerActivity from the three holders fixed at
 * construction. injectMembers reads the intent factory, the photo view model and the Gson instance
 * and stores them in that order. The first goes through BaseActivity_MembersInjector and the other
 * two through this class's static setters.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import ob.a_2;

import com.google.gson.Gson;
import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.PhotoViewModel;
import com.eldavel.util.IntentFactory;

public final class ImageViewerActivity_MembersInjector implements MembersInjector<ImageViewerActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<PhotoViewModel> photoViewModelProvider;

  private final a_2<Gson> gsonProvider;

  public ImageViewerActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<PhotoViewModel> photoViewModelProvider, a_2<Gson> gsonProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.photoViewModelProvider = photoViewModelProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ImageViewerActivity> create(a_2<IntentFactory> intentFactoryProvider,
      a_2<PhotoViewModel> photoViewModelProvider, a_2<Gson> gsonProvider) {
    return new ImageViewerActivity_MembersInjector(intentFactoryProvider, photoViewModelProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ImageViewerActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectPhotoViewModel(instance, photoViewModelProvider.get());
    // Set last, so if an earlier get() throws, gson keeps its previous value.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectPhotoViewModel(ImageViewerActivity instance,
      PhotoViewModel photoViewModel) {
    instance.photoViewModel = photoViewModel;
  }

  /**
   * Static, so a single field can be set without an injector instance, as injectMembers itself
   * does.
   */
  public static void injectGson(ImageViewerActivity instance, Gson gson) {
    // Stores the given Gson as is, without a null check.
    instance.gson = gson;
  }
}

/*
 * Static helper only: asks AppModule for a GalleryLoader built from a Context and casts the e_2.e
 * result.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.content.Context;

import com.eldavel.manager.GalleryLoader;

public abstract class AppModule_ProvideGalleryLoaderFactory implements c_2 {
  public static GalleryLoader provideGalleryLoader(AppModule instance,
      Context context) {
    return (GalleryLoader) e_2.e(instance.provideGalleryLoader(context));
  }
}

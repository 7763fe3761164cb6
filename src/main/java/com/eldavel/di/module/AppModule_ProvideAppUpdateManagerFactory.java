/*
 * Static helper only: it asks AppModule for a b_2 built from a Context, passes it through e_2.e
 * and casts it.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.content.Context;

import u6.b_2;

public abstract class AppModule_ProvideAppUpdateManagerFactory implements c_2 {
  public static b_2 provideAppUpdateManager(AppModule instance,
      Context context) {
    return (b_2) e_2.e(instance.provideAppUpdateManager(context));
  }
}

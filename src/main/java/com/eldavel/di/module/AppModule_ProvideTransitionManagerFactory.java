/*
 * Holds just a static helper: AppModule.provideTransitionManager builds an
 * ActivityTransitionHelper from a Context, returned through e_2.e; the class is abstract.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import android.content.Context;

import com.eldavel.location.ActivityTransitionHelper;

public abstract class AppModule_ProvideTransitionManagerFactory implements c_2 {
  public static ActivityTransitionHelper provideTransitionManager(AppModule instance,
      Context context) {
    return e_2.e(instance.provideTransitionManager(context));
  }
}

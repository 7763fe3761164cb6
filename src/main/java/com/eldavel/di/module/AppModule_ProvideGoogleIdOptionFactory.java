/*
 * Static helper only: returns AppModule's a_2 value after e_2.e and a cast.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import Z5.a_2;

public abstract class AppModule_ProvideGoogleIdOptionFactory implements c_2 {
  public static a_2 provideGoogleIdOption(AppModule instance) {
    return (a_2) e_2.e(instance.provideGoogleIdOption());
  }
}

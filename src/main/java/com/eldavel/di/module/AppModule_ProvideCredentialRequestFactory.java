/*
 * Static helper only: passes an a_2 option to AppModule.provideCredentialRequest and casts the
 * e_2.e result to Q_2.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import Z5.a_2;

import m2.Q_2;

public abstract class AppModule_ProvideCredentialRequestFactory implements c_2 {
  public static Q_2 provideCredentialRequest(AppModule instance, a_2 option) {
    return (Q_2) e_2.e(instance.provideCredentialRequest(option));
  }
}

/*
 * Field-injection helpers for CameraActivity: one stores a DispatchingAndroidInjector and the
 * other a PreferenceProvider, each written straight into its field on an existing instance. The
 * methods set separate fields and can run in either order.
 */
package com.eldavel.camera;

import injection.MembersInjector;

import androidinjection.DispatchingAndroidInjector;

import com.eldavel.db.PreferenceProvider;

public abstract class CameraActivity_MembersInjector implements MembersInjector {
  public static void injectDispatchingAndroidInjector(CameraActivity instance,
      DispatchingAndroidInjector dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPreferenceProvider(CameraActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}

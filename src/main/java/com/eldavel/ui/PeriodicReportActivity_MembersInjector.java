/*
 * Prepares a PeriodicReportActivity by assigning four dependencies. The intent factory goes in
 * through the Compose base-activity helper, followed by a PeriodicViewModel, a PreferenceProvider
 * and a DispatchingAndroidInjector typed for androidx Fragment. The constructor and create only
 * store the four providers. injectMembers reads each one once, in the order the fields are
 * declared.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import Na.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.PeriodicViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class PeriodicReportActivity_MembersInjector implements MembersInjector<PeriodicReportActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Provides a PeriodicViewModel, which the activity stores in its reportViewModel field.
   */
  private final Provider<PeriodicViewModel> reportViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  /**
   * The type argument is androidx.fragment.app.Fragment, so the stored injector is typed for
   * androidx fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public PeriodicReportActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<PeriodicReportActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PeriodicViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new PeriodicReportActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider, dispatchingAndroidInjectorProvider);
  }

  /**
   * Assigns in this order: intent factory, view model, preferences, fragment injector. The
   * fragment injector is filled last, so it is still unset while any earlier provider's get()
   * runs, and it stays unset if one of them throws.
   */
  @Override
  public void injectMembers(PeriodicReportActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectReportViewModel(PeriodicReportActivity instance,
      PeriodicViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectPreferenceProvider(PeriodicReportActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * Plain assignment of the fragment injector. It is public and static, so the field can be set
   * without an injector object.
   */
  public static void injectDispatchingAndroidInjector(PeriodicReportActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

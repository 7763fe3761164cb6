/*
 * Supplies a JKRReportActivity with four values from stored ob.a_2 holders. The intent factory
 * goes to BaseComposeActivity_MembersInjector instead of BaseActivity_MembersInjector.
 * injectMembers then writes a JKRReportViewModel, a c_2<Object> kept in
 * dispatchingAndroidInjector, and a PreferenceProvider through the static inject methods.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.JKRReportViewModel;
import com.eldavel.util.IntentFactory;

public final class JKRReportActivity_MembersInjector implements a_2<JKRReportActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<JKRReportViewModel> reportViewModelProvider;

  /**
   * Holds c_2<Object> values; the result of its get() is stored unchanged in the activity's
   * dispatchingAndroidInjector field.
   */
  private final ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  public JKRReportActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<JKRReportViewModel> reportViewModelProvider,
      ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2<JKRReportActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<JKRReportViewModel> reportViewModelProvider,
      ob.a_2<c_2<Object>> dispatchingAndroidInjectorProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    return new JKRReportActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, dispatchingAndroidInjectorProvider, preferenceProvider);
  }

  /**
   * Each run calls get() on all four holders. If one of those calls fails, the fields set before
   * it keep their new values.
   */
  @Override
  public void injectMembers(JKRReportActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * The field is named reportViewModel but takes a JKRReportViewModel, not a ReportViewModel.
   */
  public static void injectReportViewModel(JKRReportActivity instance,
      JKRReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectDispatchingAndroidInjector(JKRReportActivity instance,
      c_2<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPreferenceProvider(JKRReportActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}

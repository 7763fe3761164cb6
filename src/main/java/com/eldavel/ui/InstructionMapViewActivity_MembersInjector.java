/*
 * Injects an InstructionMapViewActivity with three values taken from stored ob.a_2 holders. The
 * intent factory is passed on to BaseActivity_MembersInjector, and a ReportViewModel and a
 * PreferenceProvider are each written by a static inject method.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class InstructionMapViewActivity_MembersInjector implements a_2<InstructionMapViewActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<ReportViewModel> reportViewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  /**
   * Keeps the holders without calling get(), so building this injector never resolves a
   * dependency.
   */
  public InstructionMapViewActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2<InstructionMapViewActivity> create(
      ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    return new InstructionMapViewActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
  }

  /**
   * The order here only decides which get() runs first, because the three writes are independent
   * of one another.
   */
  @Override
  public void injectMembers(InstructionMapViewActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * Public and static so that a single field can be set without building the injector; the field
   * must stay visible from com.eldavel.ui.
   */
  public static void injectReportViewModel(InstructionMapViewActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectPreferenceProvider(InstructionMapViewActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}

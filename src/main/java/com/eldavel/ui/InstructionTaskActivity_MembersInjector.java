/*
 * Fills an InstructionTaskActivity with an intent factory, a ReportViewModel, a PreferenceProvider
 * and a CompanyViewModel. The constructor and create only store the four ob.a_2 holders.
 * injectMembers pulls one value from each holder with get(), routes the intent factory through
 * BaseActivity_MembersInjector, and writes the rest with the static methods below.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class InstructionTaskActivity_MembersInjector implements a_2<InstructionTaskActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<ReportViewModel> reportViewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  private final ob.a_2<CompanyViewModel> companyViewModelProvider;

  /**
   * The four parameters have different generic types, so passing them in the wrong order fails to
   * compile; create forwards them in this same order.
   */
  public InstructionTaskActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<CompanyViewModel> companyViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.companyViewModelProvider = companyViewModelProvider;
  }

  public static a_2<InstructionTaskActivity> create(
      ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<CompanyViewModel> companyViewModelProvider) {
    return new InstructionTaskActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider, companyViewModelProvider);
  }

  /**
   * A null holder makes its get() throw NullPointerException at this point, after the fields
   * before it have already been set.
   */
  @Override
  public void injectMembers(InstructionTaskActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectCompanyViewModel(instance, companyViewModelProvider.get());
  }

  public static void injectReportViewModel(InstructionTaskActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectPreferenceProvider(InstructionTaskActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  /**
   * Stores the value as given, so a null CompanyViewModel is accepted.
   */
  public static void injectCompanyViewModel(InstructionTaskActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }
}

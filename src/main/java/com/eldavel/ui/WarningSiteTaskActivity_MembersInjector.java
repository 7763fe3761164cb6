/*
 * Fills the dependency fields of a WarningSiteTaskActivity under Dagger's MembersInjector
 * contract. The constructor, or the static create, keeps five a_2 values. injectMembers calls
 * get() once on each, casts the result and writes it into the activity. The intent factory goes
 * through BaseActivity_MembersInjector, and the other four go through the static inject helpers,
 * which assign the activity's fields directly.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import ob.a_2;

import com.google.gson.Gson;
import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class WarningSiteTaskActivity_MembersInjector implements MembersInjector<WarningSiteTaskActivity> {
  private final a_2 intentFactoryProvider;

  private final a_2 reportViewModelProvider;

  private final a_2 preferenceProvider;

  private final a_2 companyViewModelProvider;

  private final a_2 gsonProvider;

  /**
   * All five parameters share the type a_2, so a swapped argument still compiles and only fails as
   * a ClassCastException when injectMembers casts the get() result.
   */
  public WarningSiteTaskActivity_MembersInjector(a_2 intentFactoryProvider,
      a_2 reportViewModelProvider,
      a_2 preferenceProvider,
      a_2 companyViewModelProvider, a_2 gsonProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.companyViewModelProvider = companyViewModelProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WarningSiteTaskActivity> create(
      a_2 intentFactoryProvider,
      a_2 reportViewModelProvider,
      a_2 preferenceProvider,
      a_2 companyViewModelProvider, a_2 gsonProvider) {
    return new WarningSiteTaskActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider, companyViewModelProvider, gsonProvider);
  }

  /**
   * Sets only this one field, so it can be used apart from injectMembers; a null argument is
   * stored as given.
   */
  public static void injectCompanyViewModel(WarningSiteTaskActivity instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }

  public static void injectGson(WarningSiteTaskActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPreferenceProvider(WarningSiteTaskActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectReportViewModel(WarningSiteTaskActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * Calling this again on the same activity calls get() again on all five values and overwrites
   * every field.
   */
  public void injectMembers(WarningSiteTaskActivity instance) {
    // The base-class field is written before the activity's own fields; a failing cast stops the
    // sequence and leaves the later fields unset.
    BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    injectCompanyViewModel(instance, (CompanyViewModel) companyViewModelProvider.get());
    injectGson(instance, (Gson) gsonProvider.get());
  }
}

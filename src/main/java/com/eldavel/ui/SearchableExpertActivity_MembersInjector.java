/*
 * Fills the injectable fields of a SearchableExpertActivity from three ob.a_2 sources captured at
 * construction. injectMembers reads each source with get() at call time and assigns the result.
 * The IntentFactory goes through BaseActivity_MembersInjector, then the PreferenceProvider and
 * CompanyViewModel are written directly.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

public final class SearchableExpertActivity_MembersInjector implements a_2<SearchableExpertActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  private final ob.a_2<CompanyViewModel> companyViewModelProvider;

  public SearchableExpertActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<CompanyViewModel> companyViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.companyViewModelProvider = companyViewModelProvider;
  }

  public static a_2<SearchableExpertActivity> create(
      ob.a_2<IntentFactory> intentFactoryProvider, ob.a_2<PreferenceProvider> preferenceProvider,
      ob.a_2<CompanyViewModel> companyViewModelProvider) {
    return new SearchableExpertActivity_MembersInjector(intentFactoryProvider, preferenceProvider, companyViewModelProvider);
  }

  public static void injectCompanyViewModel(SearchableExpertActivity instance,
      CompanyViewModel companyViewModel) {
    // Plain field write, so companyViewModel must be non-private and reachable from
    // com.eldavel.ui; a null argument is stored as is.
    instance.companyViewModel = companyViewModel;
  }

  public static void injectPreferenceProvider(SearchableExpertActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(SearchableExpertActivity instance) {
    // The base-class field is set first. If a later get() throws, the fields already written stay
    // set and the rest keep their prior values.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectCompanyViewModel(instance, companyViewModelProvider.get());
  }
}

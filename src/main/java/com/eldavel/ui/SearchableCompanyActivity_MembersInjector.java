/*
 * Fills a SearchableCompanyActivity from three stored sources: an IntentFactory passed to
 * BaseActivity_MembersInjector.injectIntentFactory, then preferenceProvider, then
 * companyViewModel. The preferences are set before the view model here, unlike the report
 * activities in this package. Each value is fetched with get() and cast during injectMembers, and
 * the static setters write the fields directly, so they can be called alone.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.util.IntentFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SearchableCompanyActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 preferenceProvider;

    private final ob.a_2 companyViewModelProvider;

    // Parameter order is intent factory, preferences, company view model, matching create; nothing
    // is read until injection.
    public SearchableCompanyActivity_MembersInjector(ob.a_2 intentFactoryProvider,
            ob.a_2 preferenceProvider,
            ob.a_2 companyViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.preferenceProvider = preferenceProvider;
        this.companyViewModelProvider = companyViewModelProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider,
            ob.a_2 preferenceProvider,
            ob.a_2 companyViewModelProvider) {
        return new SearchableCompanyActivity_MembersInjector(intentFactoryProvider, preferenceProvider, companyViewModelProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((SearchableCompanyActivity) instance);
    }

    public void injectMembers(SearchableCompanyActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
        // If this last get() throws, the IntentFactory and preferences are already in place.
        injectCompanyViewModel(instance, (CompanyViewModel) companyViewModelProvider.get());
    }

    public static void injectPreferenceProvider(SearchableCompanyActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    public static void injectCompanyViewModel(SearchableCompanyActivity instance,
            CompanyViewModel companyViewModel) {
        // Direct write; companyViewModel must not be private in SearchableCompanyActivity.
        instance.companyViewModel = companyViewModel;
    }
}

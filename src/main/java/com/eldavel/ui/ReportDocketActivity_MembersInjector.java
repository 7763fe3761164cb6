/*
 * Fills an intent factory, a ReportViewModel and a PreferenceProvider into a ReportDocketActivity.
 * Each value comes from a provider the constructor stores. injectMembers is the one method that
 * calls get(), once per provider on each call. It routes the factory through the
 * BaseComposeActivity helper and the other two values through this class's static setters.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class ReportDocketActivity_MembersInjector implements MembersInjector<ReportDocketActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    private final ob.Provider<ReportViewModel> reportViewModelProvider;

    /**
     * Provider of PreferenceProvider objects. It is not the stored preference itself, and it is
     * named without the usual suffix because of that type name.
     */
    private final ob.Provider<PreferenceProvider> preferenceProvider;

    public ReportDocketActivity_MembersInjector(ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider,
            ob.Provider<PreferenceProvider> preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<ReportDocketActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider,
            ob.Provider<PreferenceProvider> preferenceProvider) {
        // Returns the same object the constructor builds, typed as the interface that callers use.
        return new ReportDocketActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    /**
     * Sets only the preference field, leaving the report view model and the intent factory as they
     * were.
     */
    public static void injectPreferenceProvider(ReportDocketActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    public static void injectReportViewModel(ReportDocketActivity instance,
            ReportViewModel reportViewModel) {
        // Overwrites any earlier value. Injecting twice leaves whatever the provider returned the
        // second time.
        instance.reportViewModel = reportViewModel;
    }

    @Override
    public void injectMembers(ReportDocketActivity instance) {
        // Order is factory, view model, preferences. An exception in the second step stops the
        // third, so the preference field keeps its old value.
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectReportViewModel(instance, reportViewModelProvider.get());
        injectPreferenceProvider(instance, preferenceProvider.get());
    }
}

/*
 * Fills three fields on a RelatedReportMapViewActivity: an intent factory, a ReportViewModel and a
 * PreferenceProvider, each taken from a provider stored by the constructor. injectMembers calls
 * get() once on each, in that order. The factory goes through the BaseActivity helper, and the
 * other two values go through this class's static setters, which can also be used separately.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class RelatedReportMapViewActivity_MembersInjector implements MembersInjector<RelatedReportMapViewActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    private final ob.Provider<ReportViewModel> reportViewModelProvider;

    /**
     * Supplies PreferenceProvider objects. The name lacks the usual suffix because the injected
     * type already ends in "Provider".
     */
    private final ob.Provider<PreferenceProvider> preferenceProvider;

    public RelatedReportMapViewActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider,
            ob.Provider<PreferenceProvider> preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<RelatedReportMapViewActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider,
            ob.Provider<PreferenceProvider> preferenceProvider) {
        return new RelatedReportMapViewActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    /**
     * Sets only the preference object. The report view model and the intent factory are left as
     * they are.
     */
    public static void injectPreferenceProvider(RelatedReportMapViewActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    public static void injectReportViewModel(RelatedReportMapViewActivity instance,
            ReportViewModel reportViewModel) {
        // Plain assignment with no null check. A null instance throws NullPointerException.
        instance.reportViewModel = reportViewModel;
    }

    @Override
    public void injectMembers(RelatedReportMapViewActivity instance) {
        // If the report view model provider throws, the factory is already set but the preference
        // field stays unwritten, so the fields can end up partly filled.
        BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectReportViewModel(instance, reportViewModelProvider.get());
        injectPreferenceProvider(instance, preferenceProvider.get());
    }
}

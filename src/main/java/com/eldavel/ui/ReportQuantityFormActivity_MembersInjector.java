/*
 * Fills a ReportQuantityFormActivity from three stored source objects. The IntentFactory goes to
 * BaseActivity_MembersInjector.injectIntentFactory, and reportViewModel and preferenceProvider are
 * written by the static setters below. Nothing is read from a source until injectMembers runs, and
 * every value read is cast, so a source of the wrong type fails there with ClassCastException.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReportQuantityFormActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    private final ob.a_2 preferenceProvider;

    // Keeps the three sources in final fields without null checks; a null source fails only when
    // injectMembers calls its get().
    public ReportQuantityFormActivity_MembersInjector(
            ob.a_2 intentFactoryProvider,
            ob.a_2 reportViewModelProvider,
            ob.a_2 preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider,
            ob.a_2 reportViewModelProvider,
            ob.a_2 preferenceProvider) {
        return new ReportQuantityFormActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ReportQuantityFormActivity) instance);
    }

    public void injectMembers(ReportQuantityFormActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        // Last step; if this get() throws, the IntentFactory and view model are already set.
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }

    public static void injectReportViewModel(ReportQuantityFormActivity instance,
            ReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    public static void injectPreferenceProvider(ReportQuantityFormActivity instance,
            PreferenceProvider preferenceProvider) {
        // Overwrites any earlier value in the field.
        instance.preferenceProvider = preferenceProvider;
    }
}

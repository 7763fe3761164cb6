/*
 * Sets up a SearchMapActivity by drawing an IntentFactory, a ReportViewModel and a
 * PreferenceProvider from three stored sources at injection time. The IntentFactory is forwarded
 * to BaseActivity_MembersInjector.injectIntentFactory, and the others are written by this class's
 * static setters. Because get() is called on every injectMembers run, reinjecting the same
 * activity asks each source again and overwrites the fields.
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
public final class SearchMapActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    private final ob.a_2 preferenceProvider;

    public SearchMapActivity_MembersInjector(ob.a_2 intentFactoryProvider,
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
        return new SearchMapActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Null passes this cast; any other type throws ClassCastException.
        injectMembers((SearchMapActivity) instance);
    }

    public void injectMembers(SearchMapActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        // Runs last, after the IntentFactory and view model steps.
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }

    public static void injectReportViewModel(SearchMapActivity instance,
            ReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    public static void injectPreferenceProvider(SearchMapActivity instance,
            PreferenceProvider preferenceProvider) {
        // Plain assignment with no checks on the value.
        instance.preferenceProvider = preferenceProvider;
    }
}

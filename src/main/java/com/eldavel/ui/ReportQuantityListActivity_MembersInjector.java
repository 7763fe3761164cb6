/*
 * Injects a ReportQuantityListActivity. On each injectMembers call it asks the three stored
 * sources for an IntentFactory, a ReportViewModel and a PreferenceProvider, in that order, casts
 * each one and passes it on. The IntentFactory goes through
 * BaseActivity_MembersInjector.injectIntentFactory, and the other two are assigned by this class's
 * static setters. Callers may also invoke those setters directly to set a single field.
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
public final class ReportQuantityListActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    private final ob.a_2 preferenceProvider;

    public ReportQuantityListActivity_MembersInjector(ob.a_2 intentFactoryProvider,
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
        return new ReportQuantityListActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Narrowing cast: null passes it and reaches the typed overload, while any other type
        // throws ClassCastException.
        injectMembers((ReportQuantityListActivity) instance);
    }

    public void injectMembers(ReportQuantityListActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }

    public static void injectReportViewModel(ReportQuantityListActivity instance,
            ReportViewModel reportViewModel) {
        // A direct assignment from another class, so reportViewModel cannot be private in
        // ReportQuantityListActivity.
        instance.reportViewModel = reportViewModel;
    }

    public static void injectPreferenceProvider(ReportQuantityListActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }
}

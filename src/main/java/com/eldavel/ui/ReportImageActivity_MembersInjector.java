/*
 * Sets three fields of a ReportImageActivity from stored source objects, calling get() on each
 * only when injectMembers runs and casting the result. The typed injectMembers passes the
 * IntentFactory to BaseActivity_MembersInjector.injectIntentFactory, then writes reportViewModel
 * and preferenceProvider through this class's static setters. Callers can also use those setters
 * to set one field alone.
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
public final class ReportImageActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    private final ob.a_2 preferenceProvider;

    public ReportImageActivity_MembersInjector(ob.a_2 intentFactoryProvider,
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
        return new ReportImageActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument of any other type throws ClassCastException here, before any source is asked
        // for a value.
        injectMembers((ReportImageActivity) instance);
    }

    public void injectMembers(ReportImageActivity instance) {
        // Each get() runs just before its own assignment, so if a later source throws, the earlier
        // fields stay set.
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }

    public static void injectReportViewModel(ReportImageActivity instance,
            ReportViewModel reportViewModel) {
        // Plain field write; a null instance throws NullPointerException here.
        instance.reportViewModel = reportViewModel;
    }

    public static void injectPreferenceProvider(ReportImageActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }
}

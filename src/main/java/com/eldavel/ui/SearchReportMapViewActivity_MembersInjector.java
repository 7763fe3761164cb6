/*
 * Injects a SearchReportMapViewActivity from four stored source objects, each read with get() only
 * when injectMembers runs. The order is fixed: the IntentFactory is handed to
 * BaseActivity_MembersInjector.injectIntentFactory, then dispatchingAndroidInjector,
 * reportViewModel and preferenceProvider are assigned through the static setters. Every value is
 * cast on the way, so a source returning the wrong type throws ClassCastException at that step.
 * Any steps before it have already been applied.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SearchReportMapViewActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 dispatchingAndroidInjectorProvider;

    private final ob.a_2 reportViewModelProvider;

    private final ob.a_2 preferenceProvider;

    // Accepts the four sources in the same order create takes them; swapping two would only show
    // up as a ClassCastException during injection.
    public SearchReportMapViewActivity_MembersInjector(ob.a_2 intentFactoryProvider,
            ob.a_2 dispatchingAndroidInjectorProvider,
            ob.a_2 reportViewModelProvider,
            ob.a_2 preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.reportViewModelProvider = reportViewModelProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider,
            ob.a_2 dispatchingAndroidInjectorProvider,
            ob.a_2 reportViewModelProvider,
            ob.a_2 preferenceProvider) {
        return new SearchReportMapViewActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, reportViewModelProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // A wrong argument type fails here, before any of the four sources is read.
        injectMembers((SearchReportMapViewActivity) instance);
    }

    public void injectMembers(SearchReportMapViewActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        // Second of four steps; if this get() throws, only the IntentFactory step has run.
        injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }

    public static void injectDispatchingAndroidInjector(SearchReportMapViewActivity instance,
            c_2 dispatchingAndroidInjector) {
        // Stores the c_2 value directly; a null instance throws NullPointerException.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectReportViewModel(SearchReportMapViewActivity instance,
            ReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    public static void injectPreferenceProvider(SearchReportMapViewActivity instance,
            PreferenceProvider preferenceProvider) {
        // Last setter; can be called alone to replace the preferences field.
        instance.preferenceProvider = preferenceProvider;
    }
}

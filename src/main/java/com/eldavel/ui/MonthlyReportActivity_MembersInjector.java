/*
 * Sets four dependencies on a MonthlyReportActivity from providers kept since construction.
 * injectMembers reads each provider once, casts the value and writes it. The intent factory goes
 * first through BaseComposeActivity_MembersInjector, then the report view model, the dispatching
 * injector and the preference provider. Unlike the material order injectors, the report view model
 * provider comes second here, before the dispatching injector.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.MonthlyReportViewModel;
import com.eldavel.util.IntentFactory;

public final class MonthlyReportActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 reportViewModelProvider;
    private final ob.a_2 dispatchingAndroidInjectorProvider;
    private final ob.a_2 preferenceProvider;

    /**
     * All four parameters share one type, so swapped arguments still compile and only fail as a
     * ClassCastException in injectMembers. For example, a dispatching-injector provider passed
     * second would be cast to MonthlyReportViewModel.
     */
    public MonthlyReportActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 reportViewModelProvider
            , ob.a_2 dispatchingAndroidInjectorProvider
            , ob.a_2 preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 reportViewModelProvider
            , ob.a_2 dispatchingAndroidInjectorProvider
            , ob.a_2 preferenceProvider) {
        return new MonthlyReportActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, dispatchingAndroidInjectorProvider, preferenceProvider);
    }

    public static void injectDispatchingAndroidInjector(MonthlyReportActivity instance,
            c_2 dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectPreferenceProvider(MonthlyReportActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    /**
     * Writes the field named reportViewModel, not viewModel, and a null argument is stored as is.
     */
    public static void injectReportViewModel(MonthlyReportActivity instance,
            MonthlyReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    public void injectMembers(Object instance) {
        injectMembers((MonthlyReportActivity) instance);
    }

    /**
     * The order here follows the constructor's parameter order. A failing cast stops injection
     * with the earlier fields already set.
     */
    public void injectMembers(MonthlyReportActivity instance) {
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (MonthlyReportViewModel) reportViewModelProvider.get());
        injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }
}

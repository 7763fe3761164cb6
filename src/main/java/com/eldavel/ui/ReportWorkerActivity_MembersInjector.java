/*
 * Wires a ReportWorkerActivity. For each injectMembers call, three stored sources are asked in
 * turn for an IntentFactory, a ReportViewModel and a PreferenceProvider, and each result is cast
 * to that type. The IntentFactory is passed to BaseActivity_MembersInjector.injectIntentFactory,
 * while the view model and preferences are assigned by the static setters. Those setters also let
 * a caller set either field without a source.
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
public final class ReportWorkerActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    private final ob.a_2 preferenceProvider;

    public ReportWorkerActivity_MembersInjector(ob.a_2 intentFactoryProvider,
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
        return new ReportWorkerActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-ReportWorkerActivity argument throws ClassCastException before any get() call.
        injectMembers((ReportWorkerActivity) instance);
    }

    public void injectMembers(ReportWorkerActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        // If this final get() throws, the two earlier steps have already taken effect.
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }

    public static void injectReportViewModel(ReportWorkerActivity instance,
            ReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    public static void injectPreferenceProvider(ReportWorkerActivity instance,
            PreferenceProvider preferenceProvider) {
        // Direct write; a null instance throws NullPointerException.
        instance.preferenceProvider = preferenceProvider;
    }
}

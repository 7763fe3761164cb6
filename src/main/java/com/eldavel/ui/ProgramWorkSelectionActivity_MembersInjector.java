/*
 * Supplies a ProgramWorkSelectionActivity with an intent factory and a ReportViewModel from two
 * stored providers. The factory goes through BaseActivity_MembersInjector rather than the compose
 * variant the photo and program-route injectors use. The view model is written through
 * injectReportViewModel, and injectMembers drives both steps.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class ProgramWorkSelectionActivity_MembersInjector implements MembersInjector<ProgramWorkSelectionActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Nothing is checked at construction. A null provider here only fails when injectMembers calls
     * get() on it.
     */
    private final ob.Provider<ReportViewModel> reportViewModelProvider;

    public ProgramWorkSelectionActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
    }

    public static MembersInjector<ProgramWorkSelectionActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        return new ProgramWorkSelectionActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
    }

    public static void injectReportViewModel(ProgramWorkSelectionActivity instance,
            ReportViewModel reportViewModel) {
        // Overwrites any value already in the field. Calling injectMembers twice replaces the
        // first view model with whatever the provider returns next.
        instance.reportViewModel = reportViewModel;
    }

    @Override
    public void injectMembers(ProgramWorkSelectionActivity instance) {
        // Runs one get() per provider in the order shown. An exception from the first leaves the
        // report view model untouched.
        BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectReportViewModel(instance, reportViewModelProvider.get());
    }
}

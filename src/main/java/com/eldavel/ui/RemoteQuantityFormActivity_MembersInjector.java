/*
 * Supplies a RemoteQuantityFormActivity with an intent factory and a ReportViewModel.
 * injectMembers resolves the two stored providers with get() and writes the results. The factory
 * goes through the BaseActivity helper and the view model through injectReportViewModel.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class RemoteQuantityFormActivity_MembersInjector implements MembersInjector<RemoteQuantityFormActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Kept as a provider so the view model is only requested at injection. Each injectMembers call
     * asks again.
     */
    private final ob.Provider<ReportViewModel> reportViewModelProvider;

    public RemoteQuantityFormActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
    }

    public static MembersInjector<RemoteQuantityFormActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        // Same effect as the constructor, with the return type narrowed to the interface.
        return new RemoteQuantityFormActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
    }

    public static void injectReportViewModel(RemoteQuantityFormActivity instance,
            ReportViewModel reportViewModel) {
        // Replaces any earlier value without a check. A null view model is stored as is.
        instance.reportViewModel = reportViewModel;
    }

    @Override
    public void injectMembers(RemoteQuantityFormActivity instance) {
        // Base-class factory first. If that get() throws, the report view model is never
        // requested.
        BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectReportViewModel(instance, reportViewModelProvider.get());
    }
}

/*
 * Sets an intent factory and a ReportViewModel on a QuantityDetailActivity. Both come from
 * providers captured by the constructor or by create. injectMembers calls get() on each and
 * assigns the results, with the factory going through the BaseActivity helper.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class QuantityDetailActivity_MembersInjector implements MembersInjector<QuantityDetailActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Stored as a provider, not as a view model, so each injection asks it for a value afresh.
     */
    private final ob.Provider<ReportViewModel> reportViewModelProvider;

    public QuantityDetailActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
    }

    public static MembersInjector<QuantityDetailActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        // Identical in effect to calling the constructor. It only fixes the return type to the
        // interface.
        return new QuantityDetailActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
    }

    public static void injectReportViewModel(QuantityDetailActivity instance,
            ReportViewModel reportViewModel) {
        // Plain assignment with no checks: a null view model is stored, and a null instance throws
        // NullPointerException.
        instance.reportViewModel = reportViewModel;
    }

    @Override
    public void injectMembers(QuantityDetailActivity instance) {
        // Fixed order, base class then subclass. A failure in the first get() leaves both fields
        // unchanged.
        BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectReportViewModel(instance, reportViewModelProvider.get());
    }
}

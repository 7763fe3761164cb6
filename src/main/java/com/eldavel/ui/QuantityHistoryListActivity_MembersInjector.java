/*
 * Provides a QuantityHistoryListActivity with an intent factory and a ReportViewModel. The
 * constructor keeps two providers. injectMembers resolves each with one get() call and writes the
 * values: the factory through the BaseActivity helper, the view model through
 * injectReportViewModel.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class QuantityHistoryListActivity_MembersInjector implements MembersInjector<QuantityHistoryListActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Not resolved until injection time, so a null provider passed in here goes unnoticed until
     * injectMembers runs.
     */
    private final ob.Provider<ReportViewModel> reportViewModelProvider;

    public QuantityHistoryListActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
    }

    public static MembersInjector<QuantityHistoryListActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        return new QuantityHistoryListActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
    }

    /**
     * Lets a caller set only the report view model, for example to place a prepared instance
     * without going through the provider.
     */
    public static void injectReportViewModel(QuantityHistoryListActivity instance,
            ReportViewModel reportViewModel) {
        // Overwrites any earlier value. A second injection replaces it.
        instance.reportViewModel = reportViewModel;
    }

    @Override
    public void injectMembers(QuantityHistoryListActivity instance) {
        // If the factory provider throws, the report view model is never requested and its field
        // keeps its prior value.
        BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectReportViewModel(instance, reportViewModelProvider.get());
    }
}

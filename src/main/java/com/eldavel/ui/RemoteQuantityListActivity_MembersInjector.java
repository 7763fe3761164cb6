/*
 * Gives a RemoteQuantityListActivity its intent factory and ReportViewModel from two providers
 * stored at construction. injectMembers calls get() on each and assigns the values. The factory
 * goes through the BaseActivity helper and the view model through this class's static setter.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class RemoteQuantityListActivity_MembersInjector implements MembersInjector<RemoteQuantityListActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Not resolved until injectMembers runs, so a null provider passed in here only throws then.
     */
    private final ob.Provider<ReportViewModel> reportViewModelProvider;

    public RemoteQuantityListActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
    }

    public static MembersInjector<RemoteQuantityListActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider) {
        return new RemoteQuantityListActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
    }

    /**
     * Can set the view model alone, for example with a prepared instance, without calling the
     * provider.
     */
    public static void injectReportViewModel(RemoteQuantityListActivity instance,
            ReportViewModel reportViewModel) {
        // The activity's field must be visible in this package for this write to compile.
        instance.reportViewModel = reportViewModel;
    }

    @Override
    public void injectMembers(RemoteQuantityListActivity instance) {
        // Fixed order. An exception from the factory provider leaves the report view model
        // untouched.
        BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectReportViewModel(instance, reportViewModelProvider.get());
    }
}

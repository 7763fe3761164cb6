/*
 * Gives a ReportToolsActivity its IntentFactory, through
 * BaseActivity_MembersInjector.injectIntentFactory, and its reportViewModel. Both are read from
 * source objects stored at construction.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReportToolsActivity_MembersInjector implements a_2 {
    // Read with get() on every injectMembers call, so injecting twice asks the source twice.
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    public ReportToolsActivity_MembersInjector(ob.a_2 intentFactoryProvider,
            ob.a_2 reportViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider,
            ob.a_2 reportViewModelProvider) {
        return new ReportToolsActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Cast to the activity type; a mismatched argument fails here with ClassCastException.
        injectMembers((ReportToolsActivity) instance);
    }

    public void injectMembers(ReportToolsActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
    }

    public static void injectReportViewModel(ReportToolsActivity instance,
            ReportViewModel reportViewModel) {
        // Usable alone to set or replace the view model without reading any source.
        instance.reportViewModel = reportViewModel;
    }
}

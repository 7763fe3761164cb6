/*
 * Sets a ReportNotesActivity's IntentFactory, via
 * BaseActivity_MembersInjector.injectIntentFactory, and its reportViewModel field. Each value
 * comes from a stored source object's get() at injection time and is cast to its type.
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
public final class ReportNotesActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    public ReportNotesActivity_MembersInjector(ob.a_2 intentFactoryProvider,
            ob.a_2 reportViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider,
            ob.a_2 reportViewModelProvider) {
        // Same as calling the constructor, but the result is exposed only as a_2.
        return new ReportNotesActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ReportNotesActivity) instance);
    }

    public void injectMembers(ReportNotesActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        // Runs after the IntentFactory step, so an exception from the view model source leaves the
        // IntentFactory already passed on.
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
    }

    public static void injectReportViewModel(ReportNotesActivity instance,
            ReportViewModel reportViewModel) {
        // A direct assignment, so reportViewModel must be reachable from this class in
        // com.eldavel.ui.
        instance.reportViewModel = reportViewModel;
    }
}

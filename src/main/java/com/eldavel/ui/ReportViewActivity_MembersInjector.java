/*
 * Populates a ReportViewActivity with an IntentFactory, a ReportViewModel and a
 * PreferenceProvider. Each comes from a source object kept since construction and is read with
 * get() only inside injectMembers. The first is handed to
 * BaseActivity_MembersInjector.injectIntentFactory, and the other two go through the static
 * setters. Those setters write the activity's fields directly and can be called on their own.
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
public final class ReportViewActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    private final ob.a_2 preferenceProvider;

    // No null checks here; a null source only surfaces as NullPointerException when injectMembers
    // calls its get().
    public ReportViewActivity_MembersInjector(ob.a_2 intentFactoryProvider,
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
        return new ReportViewActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ReportViewActivity) instance);
    }

    public void injectMembers(ReportViewActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        // The steps run in a fixed order, so a failure here leaves the IntentFactory step done and
        // the preference field untouched.
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }

    public static void injectReportViewModel(ReportViewActivity instance,
            ReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    public static void injectPreferenceProvider(ReportViewActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }
}

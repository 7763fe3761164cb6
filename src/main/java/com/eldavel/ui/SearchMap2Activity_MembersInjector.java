/*
 * Injects a SearchMap2Activity from three source objects held in final fields, calling get() on
 * each during injectMembers. The order is the IntentFactory, which goes to
 * BaseActivity_MembersInjector.injectIntentFactory, then reportViewModel, then preferenceProvider.
 * The last two are set through static setters that callers may also use directly.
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
public final class SearchMap2Activity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 reportViewModelProvider;

    private final ob.a_2 preferenceProvider;

    // Stores the sources as given; nothing is read from them until injectMembers.
    public SearchMap2Activity_MembersInjector(ob.a_2 intentFactoryProvider,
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
        return new SearchMap2Activity_MembersInjector(intentFactoryProvider, reportViewModelProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((SearchMap2Activity) instance);
    }

    public void injectMembers(SearchMap2Activity instance) {
        // Each cast here throws ClassCastException if a source yields the wrong type, leaving any
        // earlier steps already applied.
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }

    public static void injectReportViewModel(SearchMap2Activity instance,
            ReportViewModel reportViewModel) {
        // Field must be non-private for this cross-class assignment.
        instance.reportViewModel = reportViewModel;
    }

    public static void injectPreferenceProvider(SearchMap2Activity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }
}

/*
 * Sets three dependencies on a ProgramReportSearchActivity: an intent factory, a ProgramViewModel
 * and a PreferenceProvider. Each one comes from a provider kept in a final field. injectMembers is
 * the single path that uses the providers, calling get() on each in turn. It hands the factory to
 * the base-class helper and the other two values to this class's static setters.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ProgramViewModel;
import com.eldavel.util.IntentFactory;

public final class ProgramReportSearchActivity_MembersInjector implements MembersInjector<ProgramReportSearchActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    private final ob.Provider<ProgramViewModel> programViewModelProvider;

    /**
     * The field name has no "Provider" suffix like the others because the injected type is itself
     * named PreferenceProvider. This field is the source of those values, not the value stored on
     * the activity.
     */
    private final ob.Provider<PreferenceProvider> preferenceProvider;

    public ProgramReportSearchActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ProgramViewModel> programViewModelProvider,
            ob.Provider<PreferenceProvider> preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.programViewModelProvider = programViewModelProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<ProgramReportSearchActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ProgramViewModel> programViewModelProvider,
            ob.Provider<PreferenceProvider> preferenceProvider) {
        return new ProgramReportSearchActivity_MembersInjector(intentFactoryProvider, programViewModelProvider, preferenceProvider);
    }

    /**
     * Can be called alone to replace only the preference object on an activity. The activity's
     * field must be reachable from this package.
     */
    public static void injectPreferenceProvider(ProgramReportSearchActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    public static void injectProgramViewModel(ProgramReportSearchActivity instance,
            ProgramViewModel programViewModel) {
        instance.programViewModel = programViewModel;
    }

    @Override
    public void injectMembers(ProgramReportSearchActivity instance) {
        // Order here is base-class field, then view model, then preferences. If a get() throws
        // partway, for example in the view model provider, the preference field is never written.
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectProgramViewModel(instance, programViewModelProvider.get());
        injectPreferenceProvider(instance, preferenceProvider.get());
    }
}

/*
 * Gives a ProgramRouteFormActivity its intent factory and ProgramViewModel. Both come from
 * providers stored by the constructor. injectMembers calls get() on each provider and assigns the
 * results, with the factory going through the base-class helper first.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.ProgramViewModel;
import com.eldavel.util.IntentFactory;

public final class ProgramRouteFormActivity_MembersInjector implements MembersInjector<ProgramRouteFormActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Held unresolved. get() runs once for each injectMembers call, so injecting two activities
     * makes two requests.
     */
    private final ob.Provider<ProgramViewModel> programViewModelProvider;

    public ProgramRouteFormActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ProgramViewModel> programViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.programViewModelProvider = programViewModelProvider;
    }

    public static MembersInjector<ProgramRouteFormActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ProgramViewModel> programViewModelProvider) {
        return new ProgramRouteFormActivity_MembersInjector(intentFactoryProvider, programViewModelProvider);
    }

    public static void injectProgramViewModel(ProgramRouteFormActivity instance,
            ProgramViewModel programViewModel) {
        // Direct write into the activity's field, which therefore cannot be private. A null
        // instance throws NullPointerException.
        instance.programViewModel = programViewModel;
    }

    @Override
    public void injectMembers(ProgramRouteFormActivity instance) {
        // The base-class field is set before the subclass field. If the first get() throws,
        // neither field changes.
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectProgramViewModel(instance, programViewModelProvider.get());
    }
}

/*
 * Supplies a ProgramBulkDeleteActivity with an intent factory and a ProgramBulkDeleteViewModel,
 * taken from two providers. The constructor and create only store the providers. injectMembers
 * calls get() on each provider and writes the results, with the base-class factory first.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.ProgramBulkDeleteViewModel;
import com.eldavel.util.IntentFactory;

public final class ProgramBulkDeleteActivity_MembersInjector implements MembersInjector<ProgramBulkDeleteActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Although this provider's type is ProgramBulkDeleteViewModel, its value lands in the
     * activity's programViewModel field through injectProgramViewModel.
     */
    private final ob.Provider<ProgramBulkDeleteViewModel> programViewModelProvider;

    public ProgramBulkDeleteActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ProgramBulkDeleteViewModel> programViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.programViewModelProvider = programViewModelProvider;
    }

    public static MembersInjector<ProgramBulkDeleteActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ProgramBulkDeleteViewModel> programViewModelProvider) {
        return new ProgramBulkDeleteActivity_MembersInjector(intentFactoryProvider, programViewModelProvider);
    }

    public static void injectProgramViewModel(ProgramBulkDeleteActivity instance,
            ProgramBulkDeleteViewModel programViewModel) {
        // Plain field write with no null check, so a null view model is stored as is.
        instance.programViewModel = programViewModel;
    }

    @Override
    public void injectMembers(ProgramBulkDeleteActivity instance) {
        // Each call fetches values from both providers again. Whether the same view model object
        // comes back twice depends on the provider, not on this class.
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectProgramViewModel(instance, programViewModelProvider.get());
    }
}

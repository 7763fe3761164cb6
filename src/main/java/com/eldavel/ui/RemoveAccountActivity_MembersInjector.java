/*
 * Sets an intent factory, a RemoveAccountViewModel and a PreferenceProvider on a
 * RemoveAccountActivity. The constructor stores three providers, and injectMembers calls get() on
 * each in turn. The factory goes through the BaseComposeActivity helper, and the view model and
 * preferences go through this class's static setters. Each setter can be called on its own.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.RemoveAccountViewModel;
import com.eldavel.util.IntentFactory;

public final class RemoveAccountActivity_MembersInjector implements MembersInjector<RemoveAccountActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Its values go into the activity's field named simply viewModel, through injectViewModel.
     */
    private final ob.Provider<RemoveAccountViewModel> viewModelProvider;

    /**
     * Source of PreferenceProvider objects. It is resolved only during injectMembers, once per
     * call.
     */
    private final ob.Provider<PreferenceProvider> preferenceProvider;

    public RemoveAccountActivity_MembersInjector(ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<RemoveAccountViewModel> viewModelProvider,
            ob.Provider<PreferenceProvider> preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.viewModelProvider = viewModelProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<RemoveAccountActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<RemoveAccountViewModel> viewModelProvider,
            ob.Provider<PreferenceProvider> preferenceProvider) {
        return new RemoveAccountActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
    }

    public static void injectPreferenceProvider(RemoveAccountActivity instance,
            PreferenceProvider preferenceProvider) {
        // Plain field write. A null instance throws NullPointerException and a null value is
        // stored as is.
        instance.preferenceProvider = preferenceProvider;
    }

    public static void injectViewModel(RemoveAccountActivity instance,
            RemoveAccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(RemoveAccountActivity instance) {
        // If the view model provider throws, the factory is already set but the preference field
        // is not, so a failure leaves the activity partly injected.
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectPreferenceProvider(instance, preferenceProvider.get());
    }
}

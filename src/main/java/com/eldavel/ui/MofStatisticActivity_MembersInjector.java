/*
 * Fills the two dependencies of a MofStatisticActivity in injectMembers. The IntentFactory from
 * intentFactoryProvider goes through BaseComposeActivity_MembersInjector, then the
 * MofStatisticViewModel from viewModelProvider goes into the viewModel field. Nothing is read from
 * the providers until injectMembers runs.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.MofStatisticViewModel;
import com.eldavel.util.IntentFactory;

public final class MofStatisticActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 viewModelProvider;

    public MofStatisticActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 viewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 viewModelProvider) {
        return new MofStatisticActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
    }

    public static void injectViewModel(MofStatisticActivity instance, MofStatisticViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Casts to MofStatisticActivity, so any other type throws ClassCastException before a provider
     * is touched.
     */
    public void injectMembers(Object instance) {
        injectMembers((MofStatisticActivity) instance);
    }

    /**
     * Each provider's get() is called once per call, so repeated injection replaces both fields.
     */
    public void injectMembers(MofStatisticActivity instance) {
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectViewModel(instance, (MofStatisticViewModel) viewModelProvider.get());
    }
}

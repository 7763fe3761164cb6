/*
 * Fills the dependency fields of a MaterialOrderActivity from four providers. The constructor and
 * create only store the providers and call none of them. Later, injectMembers calls each
 * provider's get() once in a fixed order, casts the result and hands it to a static setter that
 * writes the activity field. The intent factory is set first through
 * BaseComposeActivity_MembersInjector, then the dispatching injector, the view model and the
 * preference provider.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.MaterialOrderViewModel;
import com.eldavel.util.IntentFactory;

public final class MaterialOrderActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 dispatchingAndroidInjectorProvider;
    private final ob.a_2 viewModelProvider;
    private final ob.a_2 preferenceProvider;

    public MaterialOrderActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 dispatchingAndroidInjectorProvider
            , ob.a_2 viewModelProvider
            , ob.a_2 preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 dispatchingAndroidInjectorProvider
            , ob.a_2 viewModelProvider
            , ob.a_2 preferenceProvider) {
        return new MaterialOrderActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, viewModelProvider, preferenceProvider);
    }

    /**
     * The static setters can be called on their own, for example to set a single field in a test.
     * Each one only assigns, so a null argument leaves the field null.
     */
    public static void injectDispatchingAndroidInjector(MaterialOrderActivity instance, c_2 dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectPreferenceProvider(MaterialOrderActivity instance, PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    public static void injectViewModel(MaterialOrderActivity instance, MaterialOrderViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * This is the interface entry point. An object that is not a MaterialOrderActivity fails the
     * cast with ClassCastException before any provider is read.
     */
    public void injectMembers(Object instance) {
        injectMembers((MaterialOrderActivity) instance);
    }

    /**
     * Each call fetches values from the providers again, so injecting the same activity twice
     * overwrites every field with whatever get() returns at that time. If a provider returns the
     * wrong type, the ClassCastException stops the method partway, and the fields set before it
     * stay set.
     */
    public void injectMembers(MaterialOrderActivity instance) {
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
        injectViewModel(instance, (MaterialOrderViewModel) viewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }
}

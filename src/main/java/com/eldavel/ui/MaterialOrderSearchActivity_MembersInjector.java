/*
 * Sets the dependencies of a MaterialOrderSearchActivity, using the same four providers and the
 * same steps as MaterialOrderActivity_MembersInjector. The constructor or create stores the
 * providers, and only injectMembers reads them. It fetches each value once, casts it to the
 * field's type and passes it to a static setter. BaseComposeActivity_MembersInjector sets the
 * intent factory before the activity's own three fields.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.MaterialOrderViewModel;
import com.eldavel.util.IntentFactory;

public final class MaterialOrderSearchActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 dispatchingAndroidInjectorProvider;
    private final ob.a_2 viewModelProvider;
    private final ob.a_2 preferenceProvider;

    public MaterialOrderSearchActivity_MembersInjector(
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
        return new MaterialOrderSearchActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, viewModelProvider, preferenceProvider);
    }

    /**
     * Writes the field directly, so the field must stay visible from com.eldavel.ui. A null
     * instance throws NullPointerException.
     */
    public static void injectDispatchingAndroidInjector(MaterialOrderSearchActivity instance,
            c_2 dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Like the other setters, this is a plain field assignment: a null PreferenceProvider is
     * stored as null and nothing is checked.
     */
    public static void injectPreferenceProvider(MaterialOrderSearchActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    /**
     * The view model comes from viewModelProvider, and whether each get() returns a shared or a
     * new view model is up to that provider.
     */
    public static void injectViewModel(MaterialOrderSearchActivity instance,
            MaterialOrderViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Bridges the interface method to the typed overload. Any object that is not a
     * MaterialOrderSearchActivity throws ClassCastException here.
     */
    public void injectMembers(Object instance) {
        injectMembers((MaterialOrderSearchActivity) instance);
    }

    /**
     * Each provider is read once per call, in constructor order. If the cast fails on any value,
     * the method stops at that point, and the fields assigned before it keep their new values.
     */
    public void injectMembers(MaterialOrderSearchActivity instance) {
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
        injectViewModel(instance, (MaterialOrderViewModel) viewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }
}

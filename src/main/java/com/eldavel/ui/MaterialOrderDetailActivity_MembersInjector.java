/*
 * Fills the two dependency fields of a MaterialOrderDetailActivity. injectMembers reads
 * intentFactoryProvider and materialOrderViewModelProvider once each, casts the values and stores
 * them, the intent factory first through BaseComposeActivity_MembersInjector. Unlike
 * MaterialOrderActivity_MembersInjector, it sets no dispatching injector or preference provider.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.MaterialOrderViewModel;
import com.eldavel.util.IntentFactory;

public final class MaterialOrderDetailActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 materialOrderViewModelProvider;

    public MaterialOrderDetailActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 materialOrderViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.materialOrderViewModelProvider = materialOrderViewModelProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 materialOrderViewModelProvider) {
        return new MaterialOrderDetailActivity_MembersInjector(intentFactoryProvider, materialOrderViewModelProvider);
    }

    /**
     * Assigns the field directly. It is named materialOrderViewModel here, not viewModel as in the
     * other material order injectors, and the setter name follows the field.
     */
    public static void injectMaterialOrderViewModel(MaterialOrderDetailActivity instance, MaterialOrderViewModel materialOrderViewModel) {
        instance.materialOrderViewModel = materialOrderViewModel;
    }

    public void injectMembers(Object instance) {
        injectMembers((MaterialOrderDetailActivity) instance);
    }

    /**
     * Providers are read only here, never in the constructor, so the values are fetched at
     * injection time.
     */
    public void injectMembers(MaterialOrderDetailActivity instance) {
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectMaterialOrderViewModel(instance, (MaterialOrderViewModel) materialOrderViewModelProvider.get());
    }
}

/*
 * Sets a ReportStatisticActivity's IntentFactory and its viewModel field from two stored sources,
 * each read with get() at injection time. The IntentFactory goes to
 * BaseComposeActivity_MembersInjector.injectIntentFactory, not the BaseActivity variant the
 * neighbouring injectors call.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.ReportStatisticViewModel;
import com.eldavel.util.IntentFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReportStatisticActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 viewModelProvider;

    public ReportStatisticActivity_MembersInjector(ob.a_2 intentFactoryProvider,
            ob.a_2 viewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider,
            ob.a_2 viewModelProvider) {
        return new ReportStatisticActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ReportStatisticActivity) instance);
    }

    public void injectMembers(ReportStatisticActivity instance) {
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        // Cast to ReportStatisticViewModel; a source returning another type throws
        // ClassCastException after the IntentFactory step has already run.
        injectViewModel(instance, (ReportStatisticViewModel) viewModelProvider.get());
    }

    public static void injectViewModel(ReportStatisticActivity instance,
            ReportStatisticViewModel viewModel) {
        // Plain assignment that replaces any earlier viewModel.
        instance.viewModel = viewModel;
    }
}

/*
 * Fills a WarningStatisticActivity's intent factory and view model under Dagger's MembersInjector
 * contract. Each injectMembers call runs get() once on each stored a_2 and casts the result to the
 * field's type.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.WarningStatisticViewModel;
import com.eldavel.util.IntentFactory;

public final class WarningStatisticActivity_MembersInjector implements MembersInjector<WarningStatisticActivity> {
  private final a_2 intentFactoryProvider;

  private final a_2 viewModelProvider;

  public WarningStatisticActivity_MembersInjector(a_2 intentFactoryProvider,
      a_2 viewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WarningStatisticActivity> create(
      a_2 intentFactoryProvider,
      a_2 viewModelProvider) {
    return new WarningStatisticActivity_MembersInjector(intentFactoryProvider, viewModelProvider);
  }

  public static void injectViewModel(WarningStatisticActivity instance,
      WarningStatisticViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The intent factory is set through BaseComposeActivity_MembersInjector before the view model;
   * if the first cast fails, the view model stays unset.
   */
  public void injectMembers(WarningStatisticActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectViewModel(instance, (WarningStatisticViewModel) viewModelProvider.get());
  }
}

/*
 * Fills the two injected fields of an existing DisasterHistoryActivity, taking one value from each
 * holder passed at construction. The intent factory is set through
 * BaseComposeActivity_MembersInjector, and the history view model is then set with the static
 * setter here.
 */
package com.eldavel.ui;

import dagger.MembersInjector;

import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.DisasterHistoryViewModel;
import com.eldavel.util.IntentFactory;

public final class DisasterHistoryActivity_MembersInjector implements MembersInjector<DisasterHistoryActivity> {
  private final a_2<IntentFactory> intentFactoryProvider;

  private final a_2<DisasterHistoryViewModel> historyViewModelProvider;

  public DisasterHistoryActivity_MembersInjector(a_2<IntentFactory> intentFactoryProvider,
      a_2<DisasterHistoryViewModel> historyViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.historyViewModelProvider = historyViewModelProvider;
  }

  public static MembersInjector<DisasterHistoryActivity> create(a_2<IntentFactory> intentFactoryProvider,
      a_2<DisasterHistoryViewModel> historyViewModelProvider) {
    return new DisasterHistoryActivity_MembersInjector(intentFactoryProvider, historyViewModelProvider);
  }

  @Override
  public void injectMembers(DisasterHistoryActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    // Runs after the intent factory is set. If the first get() throws, this field is left as it
    // was.
    injectHistoryViewModel(instance, historyViewModelProvider.get());
  }

  public static void injectHistoryViewModel(DisasterHistoryActivity instance,
      DisasterHistoryViewModel historyViewModel) {
    // Public and static, so this one field can be set without building an injector.
    instance.historyViewModel = historyViewModel;
  }
}

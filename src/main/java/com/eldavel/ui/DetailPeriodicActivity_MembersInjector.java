/*
 * Fills a DetailPeriodicActivity's intent factory, through BaseComposeActivity_MembersInjector,
 * and its view model and preference provider fields from three suppliers given at construction.
 * injectMembers calls get() on each supplier once, casts the result and assigns it, in that order.
 * The two static inject methods perform single assignments without touching the suppliers.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.DetailPeriodicViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailPeriodicActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  private final ob.a_2 viewModelProvider;

  private final ob.a_2 preferenceProvider;

  public DetailPeriodicActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 viewModelProvider, ob.a_2 preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 viewModelProvider, ob.a_2 preferenceProvider) {
    return new DetailPeriodicActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
  }

  public static void injectPreferenceProvider(DetailPeriodicActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectViewModel(DetailPeriodicActivity instance,
      DetailPeriodicViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts to DetailPeriodicActivity before any supplier is read, so passing another activity
    // type throws ClassCastException with no field changed.
    injectMembers((DetailPeriodicActivity) instance);
  }

  /**
   * Calling this again reads all three suppliers again and overwrites every field it set before.
   */
  public void injectMembers(DetailPeriodicActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectViewModel(instance, (DetailPeriodicViewModel) viewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}

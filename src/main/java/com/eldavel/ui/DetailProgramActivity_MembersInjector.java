/*
 * Fills four fields of a DetailProgramActivity: the intent factory via
 * BaseComposeActivity_MembersInjector, then the program view model, preference provider and a c_2
 * value set by methods declared here. Suppliers passed to the constructor or create are kept in
 * final fields and read once each, by get(), per injectMembers call. Every result is cast to the
 * target type before assignment. Each static inject method writes one field and can be used alone.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ProgramViewModel;
import com.eldavel.util.IntentFactory;

public final class DetailProgramActivity_MembersInjector implements a_2 {
  private final ob.a_2 intentFactoryProvider;

  private final ob.a_2 programViewModelProvider;

  private final ob.a_2 preferenceProvider;

  private final ob.a_2 dispatchingAndroidInjectorProvider;

  /**
   * Parameter order matters because all four share one type; a swapped pair compiles and only
   * fails at the cast in injectMembers.
   */
  public DetailProgramActivity_MembersInjector(ob.a_2 intentFactoryProvider,
      ob.a_2 programViewModelProvider, ob.a_2 preferenceProvider,
      ob.a_2 dispatchingAndroidInjectorProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.programViewModelProvider = programViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static a_2 create(ob.a_2 intentFactoryProvider,
      ob.a_2 programViewModelProvider, ob.a_2 preferenceProvider,
      ob.a_2 dispatchingAndroidInjectorProvider) {
    return new DetailProgramActivity_MembersInjector(intentFactoryProvider, programViewModelProvider, preferenceProvider, dispatchingAndroidInjectorProvider);
  }

  public static void injectDispatchingAndroidInjector(DetailProgramActivity instance,
      c_2 dispatchingAndroidInjector) {
    // Assigns the field directly, so it must remain visible within com.eldavel.ui.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPreferenceProvider(DetailProgramActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectProgramViewModel(DetailProgramActivity instance,
      ProgramViewModel programViewModel) {
    instance.programViewModel = programViewModel;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for an object that is not a DetailProgramActivity, before any
    // supplier is read.
    injectMembers((DetailProgramActivity) instance);
  }

  /**
   * The c_2 value is assigned last, so a failing earlier cast leaves it unset by this call while
   * the fields before the failure stay written.
   */
  public void injectMembers(DetailProgramActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectProgramViewModel(instance, (ProgramViewModel) programViewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
  }
}

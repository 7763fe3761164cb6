/*
 * Sets the single disasterViewModel field of a DisasterFilterFragment under Dagger's
 * MembersInjector contract, calling get() on the stored a_2 at each injectMembers call.
 */
package com.eldavel.ui.dialog;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.presentation.DisasterViewModel;

public final class DisasterFilterFragment_MembersInjector implements MembersInjector<DisasterFilterFragment> {
  private final a_2 disasterViewModelProvider;

  public DisasterFilterFragment_MembersInjector(
      a_2 disasterViewModelProvider) {
    this.disasterViewModelProvider = disasterViewModelProvider;
  }

  public static MembersInjector<DisasterFilterFragment> create(
      a_2 disasterViewModelProvider) {
    return new DisasterFilterFragment_MembersInjector(disasterViewModelProvider);
  }

  public static void injectDisasterViewModel(DisasterFilterFragment instance,
      DisasterViewModel disasterViewModel) {
    instance.disasterViewModel = disasterViewModel;
  }

  /**
   * The get() result is cast to DisasterViewModel; a value of another type throws
   * ClassCastException, while null is assigned as is.
   */
  public void injectMembers(DisasterFilterFragment instance) {
    injectDisasterViewModel(instance, (DisasterViewModel) disasterViewModelProvider.get());
  }
}

/*
 * Sets the programViewModel field of a ProgramRouteFormFragment under Dagger's MembersInjector
 * contract; no base-class injector is involved, so this is the only field written.
 */
package com.eldavel.ui.dialog;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.presentation.ProgramViewModel;

public final class ProgramRouteFormFragment_MembersInjector implements MembersInjector<ProgramRouteFormFragment> {
  private final a_2 programViewModelProvider;

  public ProgramRouteFormFragment_MembersInjector(
      a_2 programViewModelProvider) {
    this.programViewModelProvider = programViewModelProvider;
  }

  public static MembersInjector<ProgramRouteFormFragment> create(
      a_2 programViewModelProvider) {
    return new ProgramRouteFormFragment_MembersInjector(programViewModelProvider);
  }

  public static void injectProgramViewModel(ProgramRouteFormFragment instance,
      ProgramViewModel programViewModel) {
    instance.programViewModel = programViewModel;
  }

  /**
   * Each call reads get() again and overwrites the field; the cast throws ClassCastException for a
   * value that is not a ProgramViewModel.
   */
  public void injectMembers(ProgramRouteFormFragment instance) {
    injectProgramViewModel(instance, (ProgramViewModel) programViewModelProvider.get());
  }
}

/*
 * Static helper that sets an existing RatingNotesBottomSheet's viewModel field to the given
 * RecordViewModel.
 */
package com.eldavel.bottomsheet;

import injection.MembersInjector;

import com.eldavel.audio.RecordViewModel;

public abstract class RatingNotesBottomSheet_MembersInjector implements MembersInjector {
  public static void injectViewModel(RatingNotesBottomSheet instance, RecordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Static helper that assigns the given ToolboxViewModel to an existing ShareToolboxBottomSheet's
 * viewModel field.
 */
package com.eldavel.bottomsheet;

import injection.MembersInjector;

import com.eldavel.presentation.ToolboxViewModel;

public abstract class ShareToolboxBottomSheet_MembersInjector implements MembersInjector {
  public static void injectViewModel(ShareToolboxBottomSheet instance, ToolboxViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

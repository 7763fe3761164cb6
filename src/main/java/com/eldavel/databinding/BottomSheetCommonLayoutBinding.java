/*
 * Binds the bottom_sheet_common_layout, whose root is itself a ComposeView, so binding needs no
 * child lookups and has no missing-ID path. rootView and composeContainer hold the same object.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeContainer;

  private BottomSheetCommonLayoutBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommonLayoutBinding bind(@NonNull View rootView) {
    // With no lookups that would fail first, a null root is rejected here with a message naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as the container; a root of any other type throws ClassCastException.
    ComposeView composeContainer = (ComposeView) rootView;

    return new BottomSheetCommonLayoutBinding((ComposeView) rootView, composeContainer);
  }
}

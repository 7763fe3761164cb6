/*
 * Wraps the bottom_sheet_menu_options layout, whose root is a ComposeView. inflate() builds it,
 * and bind() casts that root rather than searching by ID. getRoot() and composeContainer therefore
 * return the same object, and no missing-view error is possible.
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

/**
 * Views of bottom_sheet_menu_options that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetMenuOptionsBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeContainer;

  private BottomSheetMenuOptionsBinding(@NonNull ComposeView rootView,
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
  public static BottomSheetMenuOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching, when asked, happens through addView on the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_menu_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuOptionsBinding bind(@NonNull View rootView) {
    // The only failure paths are this null check and the ComposeView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ComposeView composeContainer = (ComposeView) rootView;

    return new BottomSheetMenuOptionsBinding((ComposeView) rootView, composeContainer);
  }
}

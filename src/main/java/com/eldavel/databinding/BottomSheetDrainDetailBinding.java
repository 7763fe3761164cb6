/*
 * Wraps the bottom_sheet_drain_detail layout, whose root is itself a ComposeView. inflate() builds
 * it, and bind() casts that root instead of searching by ID. As a result, rootView and
 * composeContainer refer to the same object and no missing-view error can arise.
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
 * Views of bottom_sheet_drain_detail that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetDrainDetailBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeContainer;

  private BottomSheetDrainDetailBinding(@NonNull ComposeView rootView,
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
  public static BottomSheetDrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching happens below when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_drain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDrainDetailBinding bind(@NonNull View rootView) {
    // With no ID lookup, this explicit check is the only null guard before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ComposeView throws ClassCastException here.
    ComposeView composeContainer = (ComposeView) rootView;

    return new BottomSheetDrainDetailBinding((ComposeView) rootView, composeContainer);
  }
}

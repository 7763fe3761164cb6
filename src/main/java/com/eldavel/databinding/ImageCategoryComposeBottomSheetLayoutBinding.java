/*
 * Binds a layout whose root is itself a ComposeView and which has no child views to look up. bind
 * only checks for null and casts, so both fields end up referring to the same view.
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

public final class ImageCategoryComposeBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeContainer;

  private ImageCategoryComposeBottomSheetLayoutBinding(@NonNull ComposeView rootView,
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
  public static ImageCategoryComposeBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_category_compose_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCategoryComposeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException carrying just the parameter name, instead of failing
    // later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // composeContainer is the root itself, taken by cast. A root that is not a ComposeView throws
    // ClassCastException here.
    ComposeView composeContainer = (ComposeView) rootView;

    return new ImageCategoryComposeBottomSheetLayoutBinding((ComposeView) rootView,
        composeContainer);
  }
}

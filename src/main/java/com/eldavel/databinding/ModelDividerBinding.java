/*
 * Binds a FrameLayout root to its single dividerItem child, found by id as a plain View so no cast
 * applies, and throws a NullPointerException naming the id if the child is absent.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerItem;

  private ModelDividerBinding(@NonNull FrameLayout rootView, @NonNull View dividerItem) {
    this.rootView = rootView;
    this.dividerItem = dividerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDividerBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block, and the id constant is used directly in the
    // message below.
    View dividerItem = ViewBindings.findChildViewById(rootView, R.id.dividerItem);
    if (dividerItem == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dividerItem)));
    }

    return new ModelDividerBinding((FrameLayout) rootView, dividerItem);
  }
}

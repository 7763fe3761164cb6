/*
 * Wraps the common_compose_bottom_sheet_layout layout, whose root is itself a ComposeView. inflate
 * creates the layout, adds it to the parent only on request, and passes the root to bind. bind
 * does no id lookup; it checks for null, then exposes the root both as getRoot and as
 * composeContainer.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.eldavel.R;

public final class CommonComposeBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeContainer;

  private CommonComposeBottomSheetLayoutBinding(@NonNull ComposeView rootView,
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
  public static CommonComposeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below when asked. bind then
    // wraps the root.
    View root = inflater.inflate(R.layout.common_compose_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonComposeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast unnoticed, so the check throws early with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // composeContainer is the root itself, so this field and getRoot return the same ComposeView.
    ComposeView composeContainer = (ComposeView) rootView;

    return new CommonComposeBottomSheetLayoutBinding((ComposeView) rootView, composeContainer);
  }
}

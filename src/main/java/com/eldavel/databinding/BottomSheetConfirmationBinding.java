/*
 * Binds the nine views of the bottom_sheet_confirmation layout: a header image, title and
 * subtitle, a close image, cancel and yes buttons, and three dividers. inflate creates the tree
 * and passes it to bind, which can also be called directly. bind looks up each view in order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * centerDivider, divider and topDivider are plain Views, so any view class with these IDs
   * satisfies bind.
   */
  @NonNull
  public final View centerDivider;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * Called only from bind, after all nine lookups have succeeded.
   */
  private BottomSheetConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull View centerDivider,
      @NonNull ImageView closeButton, @NonNull View divider, @NonNull ImageView imageHeader,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull View topDivider, @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.centerDivider = centerDivider;
    this.closeButton = closeButton;
    this.divider = divider;
    this.imageHeader = imageHeader;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets the parent's layout
    // parameters; addView then attaches it when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id just before its lookup, so on a null result the break leaves id
    // pointing at the missing view. Later views are not searched.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new BottomSheetConfirmationBinding((ConstraintLayout) rootView, cancelButton,
          centerDivider, closeButton, divider, imageHeader, subTitleTextView, titleTextView,
          topDivider, yesButton);
    }
    // Only reachable by break; the message uses the readable resource name of the first missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

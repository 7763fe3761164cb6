/*
 * Binds the eleven views of the bottom_sheet_change_contractor layout: title and message texts, an
 * old and a new text block with their headings, an arrow image, a divider, a button container and
 * yes and no buttons. Instances come from inflate, which inflates the layout and then calls bind,
 * or from bind alone on an inflated tree. bind resolves the views one after another and builds the
 * binding only if none are missing. Otherwise it throws with the name of the first missing ID.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetChangeContractorBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is not one of the eleven child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView newContractorTextView;

  @NonNull
  public final TextView newTitleTextView;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView oldContractorView;

  @NonNull
  public final TextView oldTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private BottomSheetChangeContractorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayoutCompat buttonContainer, @NonNull View divider,
      @NonNull TextView messageTextView, @NonNull TextView newContractorTextView,
      @NonNull TextView newTitleTextView, @NonNull MaterialButton noButton,
      @NonNull TextView oldContractorView, @NonNull TextView oldTitleTextView,
      @NonNull TextView titleTextView, @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
    this.messageTextView = messageTextView;
    this.newContractorTextView = newContractorTextView;
    this.newTitleTextView = newTitleTextView;
    this.noButton = noButton;
    this.oldContractorView = oldContractorView;
    this.oldTitleTextView = oldTitleTextView;
    this.titleTextView = titleTextView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout parameters;
    // attachment is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_change_contractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangeContractorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. The first null result jumps past the return to the
    // error path, with id still naming that view. If arrow and buttonContainer are found but
    // divider is not, the message names divider.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Typed as View, so the only requirement is that a view with this ID exists.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.newContractorTextView;
      TextView newContractorTextView = ViewBindings.findChildViewById(rootView, id);
      if (newContractorTextView == null) {
        break missingId;
      }

      id = R.id.newTitleTextView;
      TextView newTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTitleTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.oldContractorView;
      TextView oldContractorView = ViewBindings.findChildViewById(rootView, id);
      if (oldContractorView == null) {
        break missingId;
      }

      id = R.id.oldTitleTextView;
      TextView oldTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BottomSheetChangeContractorBinding((ConstraintLayout) rootView, arrow,
          buttonContainer, divider, messageTextView, newContractorTextView, newTitleTextView,
          noButton, oldContractorView, oldTitleTextView, titleTextView, yesButton);
    }
    // Only a break reaches this point. The ID is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

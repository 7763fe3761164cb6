/*
 * Binds the email login confirmation layout, whose root must be a ConstraintLayout. bind looks up
 * a close button, a guideline, an instruction text view, an open-email button and a text view by
 * ID. emailConfirmationViewGroup is not looked up at all; it is the root itself cast to
 * ConstraintLayout, so getRoot and emailConfirmationViewGroup return the same object. A missing
 * child ends bind with a NullPointerException naming it, and a root of another type fails on the
 * cast.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class ViewEmailLoginConfirmationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the narrower type without callers casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout emailConfirmationViewGroup;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final MaterialButton openEmailButton;

  @NonNull
  public final TextView text1;

  private ViewEmailLoginConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull ConstraintLayout emailConfirmationViewGroup, @NonNull Guideline guideline2,
      @NonNull TextView instructionTextView, @NonNull MaterialButton openEmailButton,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailConfirmationViewGroup = emailConfirmationViewGroup;
    this.guideline2 = guideline2;
    this.instructionTextView = instructionTextView;
    this.openEmailButton = openEmailButton;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailLoginConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // There is no ID lookup here, because the root is this view group. The cast runs after
      // close_button is found, so a root that is not a ConstraintLayout and also lacks
      // close_button reports the missing view, not a ClassCastException.
      ConstraintLayout emailConfirmationViewGroup = (ConstraintLayout) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.open_email_button;
      MaterialButton openEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (openEmailButton == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so both fields end up holding the same
      // reference.
      return new ViewEmailLoginConfirmationBinding((ConstraintLayout) rootView, closeButton,
          emailConfirmationViewGroup, guideline2, instructionTextView, openEmailButton, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

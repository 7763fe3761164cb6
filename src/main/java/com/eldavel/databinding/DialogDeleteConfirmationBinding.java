/*
 * Wraps the dialog_delete_confirmation layout, exposing a MaterialCardView root and eight
 * children. These are a button container, two dividers, a header image, title and message
 * TextViews, and separate yes and no buttons. Either inflate overload creates the layout and
 * passes it to bind; bind can also receive a root inflated elsewhere. bind looks up every child by
 * id below the root and builds the binding only when all eight are found. Otherwise it throws,
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

public final class DialogDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final ImageView dcHeaderImageView;

  @NonNull
  public final TextView dcMessageDialog;

  @NonNull
  public final MaterialButton dcNoButton;

  @NonNull
  public final TextView dcTitleDialog;

  @NonNull
  public final MaterialButton dcYesButton;

  @NonNull
  public final View divider;

  private DialogDeleteConfirmationBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull View buttonDivider,
      @NonNull ImageView dcHeaderImageView, @NonNull TextView dcMessageDialog,
      @NonNull MaterialButton dcNoButton, @NonNull TextView dcTitleDialog,
      @NonNull MaterialButton dcYesButton, @NonNull View divider) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonDivider = buttonDivider;
    this.dcHeaderImageView = dcHeaderImageView;
    this.dcMessageDialog = dcMessageDialog;
    this.dcNoButton = dcNoButton;
    this.dcTitleDialog = dcTitleDialog;
    this.dcYesButton = dcYesButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The root gets no parent-derived layout params, and
   * the addView branch never runs.
   */
  @NonNull
  public static DialogDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach forced to false, the inflater derives layout params from the
    // parent without adding the view. Adding is done below only on request.
    View root = inflater.inflate(R.layout.dialog_delete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConfirmationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run alphabetically, and the first null jumps straight to the throw. For example, if
    // dcMessageDialog is missing, dcNoButton through divider are never searched for, and the
    // message names dcMessageDialog.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.dcHeaderImageView;
      ImageView dcHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (dcHeaderImageView == null) {
        break missingId;
      }

      id = R.id.dcMessageDialog;
      TextView dcMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (dcMessageDialog == null) {
        break missingId;
      }

      id = R.id.dcNoButton;
      MaterialButton dcNoButton = ViewBindings.findChildViewById(rootView, id);
      if (dcNoButton == null) {
        break missingId;
      }

      id = R.id.dcTitleDialog;
      TextView dcTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (dcTitleDialog == null) {
        break missingId;
      }

      // The yes and no buttons are looked up separately, and each must be present. A layout with
      // only one of them fails bind.
      id = R.id.dcYesButton;
      MaterialButton dcYesButton = ViewBindings.findChildViewById(rootView, id);
      if (dcYesButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after all eight lookups succeed. A root of another
      // class therefore raises ClassCastException here rather than the missing-view exception.
      return new DialogDeleteConfirmationBinding((MaterialCardView) rootView, buttonContainer,
          buttonDivider, dcHeaderImageView, dcMessageDialog, dcNoButton, dcTitleDialog, dcYesButton,
          divider);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into
    // package:type/name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

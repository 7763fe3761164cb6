/*
 * Gives typed access to a ConstraintLayout root holding a MaterialButton, two TextViews and an
 * AspectRatioImageView, with the root also exposed as companyContainer. bind casts the root first,
 * then looks up emptyActionButton, emptyTextView, image and subtitleTextView by id, in that order.
 * The first lookup to return null stops bind with a NullPointerException naming its resource. When
 * all four are found, the private constructor stores them in the final public fields.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final MaterialButton emptyActionButton;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final TextView subtitleTextView;

  private ModelEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout companyContainer, @NonNull MaterialButton emptyActionButton,
      @NonNull TextView emptyTextView, @NonNull AspectRatioImageView image,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.emptyActionButton = emptyActionButton;
    this.emptyTextView = emptyTextView;
    this.image = image;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Here the root cast comes before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when every child is present. companyContainer aliases
      // rootView.
      ConstraintLayout companyContainer = (ConstraintLayout) rootView;

      id = R.id.emptyActionButton;
      MaterialButton emptyActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyActionButton == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // The type is not checked before the cast: a view with this id that is not an
      // AspectRatioImageView throws ClassCastException, and only a null result reaches the break.
      id = R.id.image;
      AspectRatioImageView image = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new ModelEmptyBinding((ConstraintLayout) rootView, companyContainer,
          emptyActionButton, emptyTextView, image, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

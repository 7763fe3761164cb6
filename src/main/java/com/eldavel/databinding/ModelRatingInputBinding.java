/*
 * Binds a rating-input row: a ConstraintLayout root with two MaterialButtons (chipNo and chipYes),
 * two TextViews and an ImageView. bind looks up the five children by id in declaration order. It
 * either returns a binding whose fields are all non-null or throws a NullPointerException carrying
 * the resource name of the first child not found.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class ModelRatingInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chipNo;

  @NonNull
  public final MaterialButton chipYes;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private ModelRatingInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chipNo, @NonNull MaterialButton chipYes,
      @NonNull TextView descTextView, @NonNull ImageView imageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chipNo = chipNo;
    this.chipYes = chipYes;
    this.descTextView = descTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the narrowed ConstraintLayout type rather than View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRatingInputBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that child's id. With chipNo present and chipYes
    // absent, the message names chipYes, and descTextView, imageView and titleTextView are
    // skipped.
    int id;
    missingId: {
      id = R.id.chipNo;
      MaterialButton chipNo = ViewBindings.findChildViewById(rootView, id);
      if (chipNo == null) {
        break missingId;
      }

      id = R.id.chipYes;
      MaterialButton chipYes = ViewBindings.findChildViewById(rootView, id);
      if (chipYes == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class passes every
      // lookup and then fails with ClassCastException.
      return new ModelRatingInputBinding((ConstraintLayout) rootView, chipNo, chipYes, descTextView,
          imageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

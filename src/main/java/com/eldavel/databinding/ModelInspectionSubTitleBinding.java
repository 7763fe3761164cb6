/*
 * Binds an inspection subtitle row: a ConstraintLayout root that is also the item container, a
 * divider view, and a radio button held in the itemTextView field. bind finds the divider, casts
 * the root for the container, then finds the radio button, and throws with the first missing ID.
 * rootView and itemContainer refer to the same object.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ModelInspectionSubTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatRadioButton itemTextView;

  private ModelInspectionSubTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout itemContainer,
      @NonNull AppCompatRadioButton itemTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInspectionSubTitleBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The container is cast rather than looked up because it is the root, and findChildViewById
      // does not match the root. A non-ConstraintLayout root throws ClassCastException here once
      // the divider is found.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.itemTextView;
      AppCompatRadioButton itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      return new ModelInspectionSubTitleBinding((ConstraintLayout) rootView, divider, itemContainer,
          itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

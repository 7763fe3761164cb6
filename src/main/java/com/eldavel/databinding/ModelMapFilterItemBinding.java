/*
 * Holds typed, final references to one map filter row under a ConstraintLayout root: a title, a
 * ChipGroup of filter chips and a divider. bind casts the root into container, then looks up the
 * three children by id in a fixed order. A missing child ends binding with a NullPointerException
 * naming the first id not found.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelMapFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child found by id; container and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final TextView titleTextView;

  private ModelMapFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ChipGroup filterChipGroup, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.filterChipGroup = filterChipGroup;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelMapFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // ahead of any missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_chip_group;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts refer to the same object.
      return new ModelMapFilterItemBinding((ConstraintLayout) rootView, container, divider,
          filterChipGroup, titleTextView);
    }
    // Example: with divider present but filter_chip_group missing, the break leaves id at
    // R.id.filter_chip_group and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

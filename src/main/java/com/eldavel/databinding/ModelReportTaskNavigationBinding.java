/*
 * Binds a layout with a ConstraintLayout root that holds two FloatingActionButtons and two
 * Material Chips. bind looks up all four by id in declaration order and throws on the first one
 * missing, so a successful result has every field set.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelReportTaskNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final Chip copyChip;

  /**
   * This field is typed FloatingActionButton, so the view with id removeChip must be one. A Chip
   * under that id would make bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final FloatingActionButton removeChip;

  @NonNull
  public final Chip tipsChip;

  private ModelReportTaskNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton closeButton, @NonNull Chip copyChip,
      @NonNull FloatingActionButton removeChip, @NonNull Chip tipsChip) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyChip = copyChip;
    this.removeChip = removeChip;
    this.tipsChip = tipsChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelReportTaskNavigationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.closeButton;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copyChip;
      Chip copyChip = ViewBindings.findChildViewById(rootView, id);
      if (copyChip == null) {
        break missingId;
      }

      id = R.id.removeChip;
      FloatingActionButton removeChip = ViewBindings.findChildViewById(rootView, id);
      if (removeChip == null) {
        break missingId;
      }

      id = R.id.tipsChip;
      Chip tipsChip = ViewBindings.findChildViewById(rootView, id);
      if (tipsChip == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive the layout's ConstraintLayout root
      // and not one of its children.
      return new ModelReportTaskNavigationBinding((ConstraintLayout) rootView, closeButton,
          copyChip, removeChip, tipsChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout row whose two children are both Material Chips, found by id and held as
 * final fields. bind checks subTitleTextView before titleTextView and throws on the first id that
 * is absent.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelTitleQuantityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is declared as Chip, not TextView, so the layout must use a Chip under this id or
   * the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final Chip subTitleTextView;

  @NonNull
  public final Chip titleTextView;

  private ModelTitleQuantityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip subTitleTextView, @NonNull Chip titleTextView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelTitleQuantityHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.subTitleTextView;
      Chip subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      Chip titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Execution reaches here only when both lookups returned non-null views, and the cast
      // assumes bind got the layout's ConstraintLayout root.
      return new ModelTitleQuantityHistoryBinding((ConstraintLayout) rootView, subTitleTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a ConstraintLayout that has no views reachable by id, so bind only checks and casts the
 * root.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ModelToolsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModelToolsTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelToolsTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard. A non-null root of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModelToolsTitleBinding((ConstraintLayout) rootView);
  }
}

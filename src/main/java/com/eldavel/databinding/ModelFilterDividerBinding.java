/*
 * Binds a filter divider layout: a ConstraintLayout root with a single required child view. bind
 * looks that child up once and either wraps both in a new instance or throws a
 * NullPointerException carrying the resource name of R.id.divider.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ModelFilterDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  private ModelFilterDividerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelFilterDividerBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the ID is used directly in both the lookup
    // and the error message.
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(R.id.divider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ModelFilterDividerBinding((ConstraintLayout) rootView, divider);
  }
}

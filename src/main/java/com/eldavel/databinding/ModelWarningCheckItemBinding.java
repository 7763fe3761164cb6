/*
 * Wraps a ConstraintLayout row with a MaterialCheckBox and a divider. bind resolves the checkbox,
 * then the divider, reuses the root as typeContainer, and builds the wrapper. The first id that
 * cannot be found is named in the thrown NullPointerException.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelWarningCheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout typeContainer;

  private ModelWarningCheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull View divider,
      @NonNull ConstraintLayout typeContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelWarningCheckItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // divider is typed as plain View, so any widget with this id is accepted; only its absence
      // makes bind fail.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // typeContainer and getRoot refer to the same root object. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout typeContainer = (ConstraintLayout) rootView;

      return new ModelWarningCheckItemBinding((ConstraintLayout) rootView, checkbox, divider,
          typeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

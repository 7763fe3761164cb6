/*
 * Wraps a ConstraintLayout row that holds a checkbox. bind finds the checkbox by id, reuses the
 * root itself as companyContainer, and returns the wrapper. If the checkbox is absent, it throws a
 * NullPointerException carrying the resource name of R.id.checkbox.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelToolsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout companyContainer;

  private ModelToolsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout companyContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.companyContainer = companyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelToolsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // companyContainer is the root view, so it and getRoot return the same object.
      // ViewBindings.findChildViewById searches below the root and would not match the root's own
      // id.
      ConstraintLayout companyContainer = (ConstraintLayout) rootView;

      return new ModelToolsItemBinding((ConstraintLayout) rootView, checkbox, companyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

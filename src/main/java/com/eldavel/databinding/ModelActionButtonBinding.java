/*
 * Binds an existing ConstraintLayout that contains an action button. It offers only bind, with no
 * inflate. A missing button produces a NullPointerException naming its id.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout companyContainer;

  private ModelActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout companyContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.companyContainer = companyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // companyContainer is the root itself, taken by cast rather than lookup. findChildViewById
      // searches only the root's descendants, so a lookup would never match the root. rootView and
      // companyContainer therefore refer to one view, and a root of another type throws
      // ClassCastException.
      ConstraintLayout companyContainer = (ConstraintLayout) rootView;

      return new ModelActionButtonBinding((ConstraintLayout) rootView, actionButton,
          companyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout root to one TextView, emptyTextView, found by id. bind throws a
 * NullPointerException naming that id when the view is absent, and otherwise returns a binding
 * whose getRoot is the given root.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelEmptyMapFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  private ModelEmptyMapFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelEmptyMapFilterBinding bind(@NonNull View rootView) {
    TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.emptyTextView);
    if (emptyTextView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.emptyTextView)));
    }

    // The root is cast only after the child is found, so a missing child is reported first, and a
    // root of another type then throws ClassCastException.
    return new ModelEmptyMapFilterBinding((ConstraintLayout) rootView, emptyTextView);
  }
}

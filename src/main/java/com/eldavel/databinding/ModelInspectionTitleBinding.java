/*
 * Binds an inspection title layout consisting of a ConstraintLayout root and one required text
 * view found by title_text_view. bind returns a binding holding both, or throws a
 * NullPointerException with that ID's resource name when the text view is absent.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ModelInspectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private ModelInspectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelInspectionTitleBinding bind(@NonNull View rootView) {
    // Only the root's descendants are searched, so the title must sit inside the root rather than
    // be the root itself.
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ModelInspectionTitleBinding((ConstraintLayout) rootView, titleTextView);
  }
}

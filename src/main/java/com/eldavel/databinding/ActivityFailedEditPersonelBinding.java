/*
 * Gives an activity typed references to the three views of the activity_failed_edit_personel
 * layout, so they are found once instead of on every use. Either inflate overload inflates the
 * layout and passes its root to bind, and bind can also be called directly on a tree that is
 * already inflated. Bind is the only caller of the private constructor, so every instance has all
 * of its views present. The fields are final, so the references stay fixed for the object's
 * lifetime.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFailedEditPersonelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final MaterialButton viewReportButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityFailedEditPersonelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull TextView textView4,
      @NonNull MaterialButton viewReportButton) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.textView4 = textView4;
    this.viewReportButton = viewReportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedEditPersonelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters from, and the root
    // is left unattached, as needed for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedEditPersonelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and bind gets the right view; the parent is still used to generate layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_failed_edit_personel, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedEditPersonelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, and only a run in which every view is found reaches the return.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view_report_button;
      MaterialButton viewReportButton = ViewBindings.findChildViewById(rootView, id);
      if (viewReportButton == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityFailedEditPersonelBinding((ConstraintLayout) rootView, guideline7,
          textView4, viewReportButton);
    }
    // If guideline7 is found but textView4 is not, id here is R.id.textView4, so the message names
    // the first view that failed in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

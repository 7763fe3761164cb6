/*
 * Binds the activity_success_submit_report layout to an object holding its root, a close image
 * button and a report button. Both inflate overloads build the tree and finish in bind(). bind()
 * looks up the two ids in order and returns a holder only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_success_submit_report that the screen reads. bind() requires every one.
 */
public final class ActivitySuccessSubmitReportBinding implements ViewBinding {
  /**
   * getRoot() returns this as a ConstraintLayout, the type bind() casts the incoming view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton viewReportButton;

  /**
   * Only bind() calls this, after checking both buttons, so neither public field is ever null.
   */
  private ActivitySuccessSubmitReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton viewReportButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.viewReportButton = viewReportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessSubmitReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessSubmitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the LayoutParams; attaching happens through
    // addView and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_success_submit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessSubmitReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break reports the right name: with closeButton
    // absent, viewReportButton is never looked up and the message ends in id/closeButton.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.viewReportButton;
      MaterialButton viewReportButton = ViewBindings.findChildViewById(rootView, id);
      if (viewReportButton == null) {
        break missingId;
      }

      return new ActivitySuccessSubmitReportBinding((ConstraintLayout) rootView, closeButton,
          viewReportButton);
    }
    // The message carries the full resource name from getResourceName rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

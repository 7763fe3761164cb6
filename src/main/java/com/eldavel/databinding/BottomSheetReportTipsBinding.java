/*
 * Wraps the bottom_sheet_report_tips layout and exposes a ConstraintLayout root plus six children:
 * a close image, a Guideline, two MaterialCardViews, a title and a divider. inflate creates the
 * layout, adds it to the parent only on request, and passes the root to bind, which can also be
 * called on its own. bind looks up each child by id and constructs the binding only when all six
 * are found below the root. If any is absent, it throws, naming the first missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

public final class BottomSheetReportTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The Guideline is looked up and held like any other child. bind therefore fails if the layout
   * lacks it, even though it only serves positioning in a ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView sopContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialCardView tmpContainer;

  @NonNull
  public final View topDivider;

  private BottomSheetReportTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Guideline guideline,
      @NonNull MaterialCardView sopContainer, @NonNull TextView titleTextView,
      @NonNull MaterialCardView tmpContainer, @NonNull View topDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.guideline = guideline;
    this.sopContainer = sopContainer;
    this.titleTextView = titleTextView;
    this.tmpContainer = tmpContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach forced to false. The explicit
    // addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_report_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportTipsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in alphabetical field order, and the first null jumps past the return to the
    // throw. For example, if sopContainer is missing, titleTextView, tmpContainer and topDivider
    // are never searched for.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sopContainer;
      MaterialCardView sopContainer = ViewBindings.findChildViewById(rootView, id);
      if (sopContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tmpContainer;
      MaterialCardView tmpContainer = ViewBindings.findChildViewById(rootView, id);
      if (tmpContainer == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups succeed. A root of another
      // class therefore fails here with ClassCastException rather than the missing-view exception.
      return new BottomSheetReportTipsBinding((ConstraintLayout) rootView, closeButton, guideline,
          sopContainer, titleTextView, tmpContainer, topDivider);
    }
    // id still holds the value from the failed lookup, because nothing reassigns it after a break.
    // getResourceName renders it as package:type/name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

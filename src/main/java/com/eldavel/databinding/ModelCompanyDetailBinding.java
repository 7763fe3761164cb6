/*
 * Holds typed references to five views under a ConstraintLayout root: three TextViews, an
 * ImageView and a MaterialButton. Callers pass an already inflated root to bind, which resolves
 * the children in declaration order and builds the binding through the private constructor, and
 * getRoot returns that root. The fields are final and set only there, so they keep the views found
 * at bind time even if the tree later changes.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class ModelCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final ImageView markIcon;

  @NonNull
  public final TextView totalReportTextView;

  /**
   * Typed as MaterialButton, so the view at view_button must be that class or a subclass; any
   * other class fails with a ClassCastException at the assignment in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final MaterialButton viewButton;

  private ModelCompanyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardNumberTextView, @NonNull TextView companyTextView,
      @NonNull ImageView markIcon, @NonNull TextView totalReportTextView,
      @NonNull MaterialButton viewButton) {
    this.rootView = rootView;
    this.cardNumberTextView = cardNumberTextView;
    this.companyTextView = companyTextView;
    this.markIcon = markIcon;
    this.totalReportTextView = totalReportTextView;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCompanyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores id before searching, so a break carries out exactly the absent view's id;
    // with card_number_textView found but company_textView absent, the message names
    // company_textView and the last three lookups never run.
    missingId: {
      id = R.id.card_number_textView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.company_textView;
      TextView companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.mark_icon;
      ImageView markIcon = ViewBindings.findChildViewById(rootView, id);
      if (markIcon == null) {
        break missingId;
      }

      id = R.id.total_report_textView;
      TextView totalReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalReportTextView == null) {
        break missingId;
      }

      id = R.id.view_button;
      MaterialButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new ModelCompanyDetailBinding((ConstraintLayout) rootView, cardNumberTextView,
          companyTextView, markIcon, totalReportTextView, viewButton);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

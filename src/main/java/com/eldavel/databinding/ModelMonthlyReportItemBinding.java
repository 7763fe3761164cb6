/*
 * Holds typed, final references to a monthly report row under a ConstraintLayout root. The row has
 * company and district labels, a MaterialTextView for the category and a reportRute label. bind
 * casts the root into companyContainer, then looks up the four children by id in a fixed order.
 * The first absent id stops binding with a NullPointerException naming it.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelMonthlyReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout itself, stored by bind without a lookup, so it matches what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView districtName;

  @NonNull
  public final MaterialTextView reportCategory;

  @NonNull
  public final TextView reportRute;

  /**
   * Private; only bind builds instances, after checking each found child for null.
   */
  private ModelMonthlyReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout companyContainer, @NonNull TextView companyName,
      @NonNull TextView districtName, @NonNull MaterialTextView reportCategory,
      @NonNull TextView reportRute) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.companyName = companyName;
    this.districtName = districtName;
    this.reportCategory = reportCategory;
    this.reportRute = reportRute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelMonthlyReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a ConstraintLayout throws ClassCastException
      // before any missing child is detected.
      ConstraintLayout companyContainer = (ConstraintLayout) rootView;

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.district_name;
      TextView districtName = ViewBindings.findChildViewById(rootView, id);
      if (districtName == null) {
        break missingId;
      }

      // Declared as MaterialTextView, so a plain TextView under this id would fail the cast rather
      // than return null.
      id = R.id.report_category;
      MaterialTextView reportCategory = ViewBindings.findChildViewById(rootView, id);
      if (reportCategory == null) {
        break missingId;
      }

      id = R.id.report_rute;
      TextView reportRute = ViewBindings.findChildViewById(rootView, id);
      if (reportRute == null) {
        break missingId;
      }

      return new ModelMonthlyReportItemBinding((ConstraintLayout) rootView, companyContainer,
          companyName, districtName, reportCategory, reportRute);
    }
    // Example: if company_name and district_name are found but report_category is not, id holds
    // R.id.report_category at the break and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

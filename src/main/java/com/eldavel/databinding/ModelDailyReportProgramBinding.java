/*
 * Binds a ConstraintLayout root that contains a TextView and a MaterialButton. bind looks up
 * report_counter first and view_button second, so if both are absent the exception names
 * report_counter. When both exist, it casts the root and returns an instance whose getRoot is that
 * root.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class ModelDailyReportProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reportCounter;

  @NonNull
  public final MaterialButton viewButton;

  private ModelDailyReportProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportCounter, @NonNull MaterialButton viewButton) {
    this.rootView = rootView;
    this.reportCounter = reportCounter;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDailyReportProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.report_counter;
      TextView reportCounter = ViewBindings.findChildViewById(rootView, id);
      if (reportCounter == null) {
        break missingId;
      }

      id = R.id.view_button;
      MaterialButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new ModelDailyReportProgramBinding((ConstraintLayout) rootView, reportCounter,
          viewButton);
    }
    // Reached only through a break, so id holds the id of the view that could not be found and
    // never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

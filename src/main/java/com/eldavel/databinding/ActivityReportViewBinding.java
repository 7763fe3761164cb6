/*
 * Binds the activity_report_view layout, which has an EpoxyRecyclerView menu, a ProgressBar and a
 * save button under a ConstraintLayout root, to typed fields. Either inflate method produces the
 * root and passes it to bind, and bind may also be called with a root that was inflated elsewhere.
 * bind requires all three ids and fails on the first one missing, so no partial binding is ever
 * created.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReportViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView menuRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityReportViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView menuRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated layout root, which bind expects; the
    // caller's flag is applied separately below.
    View root = inflater.inflate(R.layout.activity_report_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports the first missing view among menuRecyclerView, progressBar and saveButton, e.g.
   * "com.eldavel:id/progressBar".
   */
  @NonNull
  public static ActivityReportViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menuRecyclerView;
      EpoxyRecyclerView menuRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityReportViewBinding((ConstraintLayout) rootView, menuRecyclerView,
          progressBar, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

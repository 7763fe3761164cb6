/*
 * Gives an activity typed references to the views of the activity_inspection_report_qunatity_list
 * layout: an add button, an app bar, an Epoxy recycler view and a toolbar under a ConstraintLayout
 * root. The inflate overloads inflate that layout and delegate to bind, which finds each required
 * child and passes them to the private constructor. A missing child stops binding with a
 * NullPointerException that names its id, so an instance always has all four views.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInspectionReportQunatityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A floating action button, found under the add_quantity id.
   */
  @NonNull
  public final FloatingActionButton addQuantity;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EpoxyRecyclerView quantityRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityInspectionReportQunatityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addQuantity, @NonNull AppBarLayout appBar,
      @NonNull EpoxyRecyclerView quantityRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addQuantity = addQuantity;
    this.appBar = appBar;
    this.quantityRecyclerView = quantityRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionReportQunatityListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionReportQunatityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which keeps its return value as the inflated
    // root instead of the parent.
    View root = inflater.inflate(R.layout.activity_inspection_report_qunatity_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionReportQunatityListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id, so the later
    // lookups are skipped.
    missingId: {
      // The add button is checked before the app bar, so if both are absent the error names
      // add_quantity.
      id = R.id.add_quantity;
      FloatingActionButton addQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addQuantity == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.quantity_recycler_view;
      EpoxyRecyclerView quantityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quantityRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, even when all four
      // children are present.
      return new ActivityInspectionReportQunatityListBinding((ConstraintLayout) rootView,
          addQuantity, appBar, quantityRecyclerView, toolbar);
    }
    // For a layout missing only quantity_recycler_view, id holds R.id.quantity_recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the report map screen's layout and keeps typed references to its
 * CoordinatorLayout root and twelve view fields, eleven of them looked up as children. Both
 * inflate overloads end in bind, which builds a binding only when every looked-up child exists.
 * mainLayout is not searched for: it is the root itself, so mainLayout and getRoot return the same
 * object.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

public final class ActivitySearchReportMapViewBinding implements ViewBinding {
  /**
   * Private root; the public mainLayout field refers to this same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton buttonBack;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView companyName;

  /**
   * divider1 and divider2 are typed as plain View, so any view class under these ids passes the
   * cast in bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Typed as MaterialCardView despite the button name.
   */
  @NonNull
  public final MaterialCardView filterButton;

  @NonNull
  public final LinearLayoutCompat filterContainer;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final EpoxyRecyclerView reportRecyclerView;

  @NonNull
  public final TextView totalReportTextView;

  private ActivitySearchReportMapViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton buttonBack, @NonNull TextView categoryName,
      @NonNull TextView companyName, @NonNull View divider1, @NonNull View divider2,
      @NonNull MaterialCardView filterButton, @NonNull LinearLayoutCompat filterContainer,
      @NonNull CoordinatorLayout mainLayout, @NonNull FrameLayout mapContainer,
      @NonNull TextView monthName, @NonNull EpoxyRecyclerView reportRecyclerView,
      @NonNull TextView totalReportTextView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.categoryName = categoryName;
    this.companyName = companyName;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.filterButton = filterButton;
    this.filterContainer = filterContainer;
    this.mainLayout = mainLayout;
    this.mapContainer = mapContainer;
    this.monthName = monthName;
    this.reportRecyclerView = reportRecyclerView;
    this.totalReportTextView = totalReportTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchReportMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchReportMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root, which bind requires.
    // Attaching, if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_report_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchReportMapViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. If mapContainer is missing, id is
    // R.id.mapContainer at the break, the seven children before it are already found, and
    // monthName, reportRecyclerView and totalReportTextView are never searched.
    missingId: {
      id = R.id.buttonBack;
      FloatingActionButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialCardView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayoutCompat filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      // There is no lookup for mainLayout: the root is cast directly and id is left unchanged. A
      // non-CoordinatorLayout root therefore throws ClassCastException here rather than reaching
      // the missing-view message.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.monthName;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      EpoxyRecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.totalReportTextView;
      TextView totalReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalReportTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; this repeated cast gives getRoot the same
      // object as mainLayout.
      return new ActivitySearchReportMapViewBinding((CoordinatorLayout) rootView, buttonBack,
          categoryName, companyName, divider1, divider2, filterButton, filterContainer, mainLayout,
          mapContainer, monthName, reportRecyclerView, totalReportTextView);
    }
    // Turns the id of the first missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_daily_report_search layout: a ConstraintLayout root holding an app bar with a
 * toolbar, a search container with a query text and close button, a filter button, a progress bar,
 * an EpoxyRecyclerView and an extended floating action button. Both inflate overloads end in bind.
 * bind looks up nine ids in order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.eldavel.R;

public final class ActivityDailyReportSearchBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView closeSearchButton;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final ProgressBar progressBarReport;

  @NonNull
  public final TextView queryTextView;

  /**
   * Typed as EpoxyRecyclerView, so callers use its Epoxy API directly without casting.
   */
  @NonNull
  public final EpoxyRecyclerView reportRecyclerView;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ExtendedFloatingActionButton viewMapFab;

  /**
   * Private; every argument comes from a lookup in bind that was already checked for null.
   */
  private ActivityDailyReportSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView closeSearchButton,
      @NonNull MaterialButton filterButton, @NonNull ProgressBar progressBarReport,
      @NonNull TextView queryTextView, @NonNull EpoxyRecyclerView reportRecyclerView,
      @NonNull RelativeLayout searchContainer, @NonNull Toolbar toolbar,
      @NonNull ExtendedFloatingActionButton viewMapFab) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.closeSearchButton = closeSearchButton;
    this.filterButton = filterButton;
    this.progressBarReport = progressBarReport;
    this.queryTextView = queryTextView;
    this.reportRecyclerView = reportRecyclerView;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.viewMapFab = viewMapFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyReportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyReportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_daily_report_search, parent, false);
    // A non-null parent is required here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyReportSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is assigned before every lookup, so a break reports the view being checked. With
    // queryTextView and toolbar both absent, the message names queryTextView.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.closeSearchButton;
      ImageView closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.progressBarReport;
      ProgressBar progressBarReport = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReport == null) {
        break missingId;
      }

      id = R.id.queryTextView;
      TextView queryTextView = ViewBindings.findChildViewById(rootView, id);
      if (queryTextView == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      EpoxyRecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // This field is the androidx.appcompat Toolbar. A platform android.widget.Toolbar with the
      // same id would throw ClassCastException here instead of being reported as missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewMapFab;
      ExtendedFloatingActionButton viewMapFab = ViewBindings.findChildViewById(rootView, id);
      if (viewMapFab == null) {
        break missingId;
      }

      // Runs only when all nine views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityDailyReportSearchBinding((ConstraintLayout) rootView, appbarLayout,
          closeSearchButton, filterButton, progressBarReport, queryTextView, reportRecyclerView,
          searchContainer, toolbar, viewMapFab);
    }
    // Converts the id to its package:id/name string so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

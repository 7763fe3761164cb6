/*
 * Gives an activity typed references to the seven child views of the
 * activity_inspection_summary_search layout: an app bar, two text views, a filter container, a
 * progress bar, an Epoxy recycler view and a toolbar. Either inflate overload inflates the layout
 * and hands the root to bind. Bind checks each required child in declaration order and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException that names the
 * first missing resource id. The private constructor only stores what bind found, so every public
 * field of a returned instance is non-null.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInspectionSummarySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Although its name suggests a chip, the view is found and typed as a plain TextView, and the
   * same holds for chipWorkScope.
   */
  @NonNull
  public final TextView chipDate;

  @NonNull
  public final TextView chipWorkScope;

  /**
   * Typed as a LinearLayoutCompat, so a layout that gives this id a different view type fails the
   * typed assignment when bind runs.
   */
  @NonNull
  public final LinearLayoutCompat filterContainer;

  @NonNull
  public final ProgressBar progressBarReport;

  @NonNull
  public final EpoxyRecyclerView reportRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private ActivityInspectionSummarySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView chipDate,
      @NonNull TextView chipWorkScope, @NonNull LinearLayoutCompat filterContainer,
      @NonNull ProgressBar progressBarReport, @NonNull EpoxyRecyclerView reportRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.chipDate = chipDate;
    this.chipWorkScope = chipWorkScope;
    this.filterContainer = filterContainer;
    this.progressBarReport = progressBarReport;
    this.reportRecyclerView = reportRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionSummarySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionSummarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it hands back the inflated root, which bind
    // requires, rather than the parent.
    View root = inflater.inflate(R.layout.activity_inspection_summary_search, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionSummarySearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // The seven lookups share one exit: any null breaks here, with id set to the view that was not
    // found.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The two text views are checked right after the app bar, so their ids are reported before
      // any later view's.
      id = R.id.chip_date;
      TextView chipDate = ViewBindings.findChildViewById(rootView, id);
      if (chipDate == null) {
        break missingId;
      }

      id = R.id.chip_work_scope;
      TextView chipWorkScope = ViewBindings.findChildViewById(rootView, id);
      if (chipWorkScope == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayoutCompat filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      // The progress bar is required like every other view here; a layout without it cannot be
      // bound.
      id = R.id.progress_bar_report;
      ProgressBar progressBarReport = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReport == null) {
        break missingId;
      }

      id = R.id.report_recycler_view;
      EpoxyRecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, and only after
      // every child has been found.
      return new ActivityInspectionSummarySearchBinding((ConstraintLayout) rootView, appbarLayout,
          chipDate, chipWorkScope, filterContainer, progressBarReport, reportRecyclerView, toolbar);
    }
    // For instance, if filter_container is missing but the four views before it exist, id here is
    // R.id.filter_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_report layout: a ConstraintLayout root holding a scrolling chip group for
 * filters, a progress bar, and a list inside a swipe-to-refresh container. inflate builds the tree
 * and hands its root to bind. bind resolves five ids and builds the binding only if all of them
 * are present; otherwise it throws an exception naming the first one missing.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final ProgressBar reportProgressBar;

  @NonNull
  public final EpoxyRecyclerView reportRecyclerView;

  @NonNull
  public final SwipeRefreshLayout reportSwipeRefreshLayout;

  private FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup filterChipGroup, @NonNull HorizontalScrollView filterScroll,
      @NonNull ProgressBar reportProgressBar, @NonNull EpoxyRecyclerView reportRecyclerView,
      @NonNull SwipeRefreshLayout reportSwipeRefreshLayout) {
    this.rootView = rootView;
    this.filterChipGroup = filterChipGroup;
    this.filterScroll = filterScroll;
    this.reportProgressBar = reportProgressBar;
    this.reportRecyclerView = reportRecyclerView;
    this.reportSwipeRefreshLayout = reportSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind expects; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups are in alphabetical field order. A failure breaks to the throw after this block with
    // id still holding that lookup's id, so if filterScroll and reportProgressBar were both
    // missing, filterScroll is reported.
    missingId: {
      id = R.id.filterChipGroup;
      // findChildViewById searches at any depth below the root, so views nested inside the scroll
      // view or refresh layout are still found. The root itself is never matched.
      ChipGroup filterChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      HorizontalScrollView filterScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.reportProgressBar;
      ProgressBar reportProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (reportProgressBar == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      EpoxyRecyclerView reportRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportSwipeRefreshLayout;
      SwipeRefreshLayout reportSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportSwipeRefreshLayout == null) {
        break missingId;
      }

      // All five children are non-null here, so each public field is set; the root cast may still
      // throw ClassCastException.
      return new FragmentReportBinding((ConstraintLayout) rootView, filterChipGroup, filterScroll,
          reportProgressBar, reportRecyclerView, reportSwipeRefreshLayout);
    }
    // Turns the int id into a name such as "...:id/reportRecyclerView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

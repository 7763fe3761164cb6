/*
 * Binds activity_periodic_map_view and exposes eleven of its views as final fields next to a
 * CoordinatorLayout root. The views include floating action buttons, a MaterialCardView, a
 * FragmentContainerView, an EpoxyRecyclerView and several TextViews. inflate() produces the root
 * and hands it to bind(). bind() resolves the IDs one after another and returns an instance only
 * when every one is present; otherwise it throws with the resource name of the first missing ID.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_periodic_map_view that the screen reads. bind() requires every one.
 */
public final class ActivityPeriodicMapViewBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Typed as CoordinatorLayout because bind() casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView districtTextView;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup without a
   * type check.
   */
  @NonNull
  public final View divider1;

  /**
   * Typed as MaterialCardView, not as a button class. A view with this ID must be a
   * MaterialCardView or a subclass.
   */
  @NonNull
  public final MaterialCardView filterButton;

  @NonNull
  public final FloatingActionButton listFab;

  @NonNull
  public final FloatingActionButton mapFab;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView reportRecyclerView;

  @NonNull
  public final TextView yearTextView;

  /**
   * Private, so instances exist only when bind() has found all eleven views.
   */
  private ActivityPeriodicMapViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull TextView categoryTextView,
      @NonNull TextView districtTextView, @NonNull View divider1,
      @NonNull MaterialCardView filterButton, @NonNull FloatingActionButton listFab,
      @NonNull FloatingActionButton mapFab, @NonNull FragmentContainerView mapFragment,
      @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView reportRecyclerView,
      @NonNull TextView yearTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryTextView = categoryTextView;
    this.districtTextView = districtTextView;
    this.divider1 = divider1;
    this.filterButton = filterButton;
    this.listFab = listFab;
    this.mapFab = mapFab;
    this.mapFragment = mapFragment;
    this.progressBar = progressBar;
    this.reportRecyclerView = reportRecyclerView;
    this.yearTextView = yearTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodicMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodicMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. The
    // root is then added by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_periodic_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodicMapViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names the view that was not found.
    int id;
    // Eleven checks run in field order, and the first absent ID ends the block. If
    // categoryTextView and yearTextView are both absent, the message names categoryTextView.
    missingId: {
      id = R.id.backButton;
      // The lookup casts its result to the declared type. Finding a view of another class under
      // this ID throws ClassCastException instead of reaching the missing-ID error.
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.districtTextView;
      TextView districtTextView = ViewBindings.findChildViewById(rootView, id);
      if (districtTextView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialCardView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.listFab;
      FloatingActionButton listFab = ViewBindings.findChildViewById(rootView, id);
      if (listFab == null) {
        break missingId;
      }

      id = R.id.mapFab;
      FloatingActionButton mapFab = ViewBindings.findChildViewById(rootView, id);
      if (mapFab == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      // Only the FragmentContainerView is resolved here. Whatever fragment it holds is not looked
      // up by bind().
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      EpoxyRecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.yearTextView;
      TextView yearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearTextView == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityPeriodicMapViewBinding((CoordinatorLayout) rootView, backButton,
          categoryTextView, districtTextView, divider1, filterButton, listFab, mapFab, mapFragment,
          progressBar, reportRecyclerView, yearTextView);
    }
    // getResourceName returns package:type/entry. For example, a missing mapFab gives a message
    // ending in :id/mapFab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

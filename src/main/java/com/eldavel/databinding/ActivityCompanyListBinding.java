/*
 * Gives typed access to the company list screen's views: its app bar, toolbar, refresh wrapper,
 * list, progress bar and add button. Callers either inflate the layout, which routes the new root
 * through bind, or bind an existing tree. bind checks six ids in order and builds the binding only
 * when each is found, so no field is ever null. A missing id stops the checks at once and surfaces
 * as an exception naming it.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_company_list that the screen reads. bind() requires every one.
 */
public final class ActivityCompanyListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts to CoordinatorLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addCompanyButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar companyProgressbar;

  @NonNull
  public final EpoxyRecyclerView companyRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCompanyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addCompanyButton, @NonNull AppBarLayout appBar,
      @NonNull ProgressBar companyProgressbar, @NonNull EpoxyRecyclerView companyRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCompanyButton = addCompanyButton;
    this.appBar = appBar;
    this.companyProgressbar = companyProgressbar;
    this.companyRecyclerView = companyRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the root's layout params, and the branch
    // below attaches if asked.
    View root = inflater.inflate(R.layout.activity_company_list, parent, false);
    // Adding the view is left to this branch, so parent has to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyListBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the failure path knows which one was not found.
    int id;
    // Lookups run in the order the fields are declared, and the first null one breaks out.
    // Example: if addCompanyButton, appBar and companyProgressbar exist but companyRecyclerView
    // does not, the break leaves id at R.id.companyRecyclerView, and swipeRefreshLayout and
    // toolbar are skipped.
    missingId: {
      id = R.id.addCompanyButton;
      ExtendedFloatingActionButton addCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (addCompanyButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.companyProgressbar;
      ProgressBar companyProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (companyProgressbar == null) {
        break missingId;
      }

      id = R.id.companyRecyclerView;
      EpoxyRecyclerView companyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new ActivityCompanyListBinding((CoordinatorLayout) rootView, addCompanyButton, appBar,
          companyProgressbar, companyRecyclerView, swipeRefreshLayout, toolbar);
    }
    // Resolves the int id to its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the company detail screen's seven child views and its root. The inflate
 * overloads build the layout and pass the root to bind, and bind can also wrap an existing tree.
 * bind resolves the ids in a fixed order and calls the private constructor only when each is
 * found, so the final fields are never null. If any id is missing, no binding is returned and the
 * exception names the first missing one.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
 * Views of activity_company_view that the screen reads. bind() requires every one.
 */
public final class ActivityCompanyViewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts to CoordinatorLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar companyViewProgressbar;

  @NonNull
  public final EpoxyRecyclerView companyViewRecyclerView;

  @NonNull
  public final ExtendedFloatingActionButton editButton;

  @NonNull
  public final TextView numberOfUserTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ActivityCompanyViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar companyViewProgressbar,
      @NonNull EpoxyRecyclerView companyViewRecyclerView,
      @NonNull ExtendedFloatingActionButton editButton, @NonNull TextView numberOfUserTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.companyViewProgressbar = companyViewProgressbar;
    this.companyViewRecyclerView = companyViewRecyclerView;
    this.editButton = editButton;
    this.numberOfUserTextView = numberOfUserTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and its layout_ attributes unresolved
   * until the caller places it.
   */
  @NonNull
  public static ActivityCompanyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so that attaching is handled by the check below; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_company_view, parent, false);
    // addView runs on parent directly, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so that a break leaves it naming the missing view.
    int id;
    // Every lookup that returns null breaks out of the block, skipping the constructor. Example:
    // with appBar, companyViewProgressbar, companyViewRecyclerView and editButton present but
    // numberOfUserTextView absent, id is R.id.numberOfUserTextView at the break, and
    // swipeRefreshLayout and toolbar are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.companyViewProgressbar;
      ProgressBar companyViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (companyViewProgressbar == null) {
        break missingId;
      }

      id = R.id.companyViewRecyclerView;
      EpoxyRecyclerView companyViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.editButton;
      ExtendedFloatingActionButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.numberOfUserTextView;
      TextView numberOfUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfUserTextView == null) {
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

      // Only reached once all seven views were found.
      return new ActivityCompanyViewBinding((CoordinatorLayout) rootView, appBar,
          companyViewProgressbar, companyViewRecyclerView, editButton, numberOfUserTextView,
          swipeRefreshLayout, toolbar);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

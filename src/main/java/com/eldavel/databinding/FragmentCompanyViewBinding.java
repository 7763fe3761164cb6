/*
 * Binds fragment_company_view, holding typed references to an Epoxy RecyclerView, a ProgressBar
 * and a SwipeRefreshLayout beneath a ConstraintLayout root. bind fetches each view by id in that
 * order and builds the binding only if all three are found. inflate inflates the layout and defers
 * to bind.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

public final class FragmentCompanyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView companyViewRecyclerView;

  @NonNull
  public final ProgressBar progressBarCompanyView;

  /**
   * Uses the same R.id.swipeRefreshLayout id as FragmentCompanyBinding. Each binding searches only
   * its own tree, so the shared id does not clash.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCompanyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView companyViewRecyclerView,
      @NonNull ProgressBar progressBarCompanyView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.companyViewRecyclerView = companyViewRecyclerView;
    this.progressBarCompanyView = progressBarCompanyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_company_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyViewBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each search, so breaking out on a null result leaves the failing
    // id for the message below.
    missingId: {
      id = R.id.companyViewRecyclerView;
      EpoxyRecyclerView companyViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBarCompanyView;
      ProgressBar progressBarCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCompanyView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentCompanyViewBinding((ConstraintLayout) rootView, companyViewRecyclerView,
          progressBarCompanyView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

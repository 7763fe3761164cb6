/*
 * Binds fragment_company, giving typed access to an Epoxy RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind requires all three children and throws, naming the first missing id, if any is
 * absent.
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

public final class FragmentCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * EpoxyRecyclerView from the Airbnb Epoxy library; this binding sets no models or controller on
   * it.
   */
  @NonNull
  public final EpoxyRecyclerView companyRecyclerView;

  @NonNull
  public final ProgressBar progressBarCompany;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView companyRecyclerView, @NonNull ProgressBar progressBarCompany,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.companyRecyclerView = companyRecyclerView;
    this.progressBarCompany = progressBarCompany;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When the caller asks, addView attaches once instead, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, skipping the return, with id left on the view that was not
    // found.
    missingId: {
      id = R.id.companyRecyclerView;
      EpoxyRecyclerView companyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBarCompany;
      ProgressBar progressBarCompany = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCompany == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each child, so this SwipeRefreshLayout may sit at
      // any depth below the root, not only as a direct child.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Constructed only when all three views exist. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentCompanyBinding((ConstraintLayout) rootView, companyRecyclerView,
          progressBarCompany, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

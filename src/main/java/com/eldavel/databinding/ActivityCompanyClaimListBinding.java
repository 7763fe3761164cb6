/*
 * Gives typed access to the claim list screen's four child views plus its root. The inflate
 * overloads build the layout and pass the root to bind; bind may also be called on an existing
 * tree. bind looks the ids up in order and constructs the binding only when all four are found,
 * otherwise it throws with the first missing id.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_company_claim_list that the screen reads. bind() requires every one.
 */
public final class ActivityCompanyClaimListBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts to CoordinatorLayout, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addReceipt;

  @NonNull
  public final EpoxyRecyclerView claimList;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCompanyClaimListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addReceipt, @NonNull EpoxyRecyclerView claimList,
      @NonNull ProgressBar listProgressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addReceipt = addReceipt;
    this.claimList = claimList;
    this.listProgressBar = listProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyClaimListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyClaimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params fit it; attaching is decided by the flag below
    // instead.
    View root = inflater.inflate(R.layout.activity_company_claim_list, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyClaimListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw. Example: with addReceipt and claimList
    // present but listProgressBar absent, id is R.id.listProgressBar when the break runs and
    // toolbar is not looked up.
    missingId: {
      id = R.id.addReceipt;
      FloatingActionButton addReceipt = ViewBindings.findChildViewById(rootView, id);
      if (addReceipt == null) {
        break missingId;
      }

      id = R.id.claimList;
      EpoxyRecyclerView claimList = ViewBindings.findChildViewById(rootView, id);
      if (claimList == null) {
        break missingId;
      }

      id = R.id.listProgressBar;
      ProgressBar listProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCompanyClaimListBinding((CoordinatorLayout) rootView, addReceipt,
          claimList, listProgressBar, toolbar);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

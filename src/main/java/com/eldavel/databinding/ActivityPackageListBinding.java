/*
 * Holds typed references to the four views of activity_package_list that callers use, with the
 * CoordinatorLayout root. Both inflate overloads feed the inflated root to bind(), which finds
 * each view by ID in turn and either builds the instance or throws with the first ID it could not
 * find.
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
 * Views of activity_package_list that the screen reads. bind() requires every one.
 */
public final class ActivityPackageListBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout to match the cast in bind(), and reached only through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addPackage;

  @NonNull
  public final ProgressBar packageProgressBar;

  @NonNull
  public final EpoxyRecyclerView packageRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind() calls this, after every view has been found.
   */
  private ActivityPackageListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPackage, @NonNull ProgressBar packageProgressBar,
      @NonNull EpoxyRecyclerView packageRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPackage = addPackage;
    this.packageProgressBar = packageProgressBar;
    this.packageRecyclerView = packageRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the flag is applied by hand below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that failed.
    int id;
    // A break skips straight to the throw. With addPackage and toolbar both absent, only
    // addPackage is named, since it is checked first.
    missingId: {
      id = R.id.addPackage;
      FloatingActionButton addPackage = ViewBindings.findChildViewById(rootView, id);
      if (addPackage == null) {
        break missingId;
      }

      id = R.id.packageProgressBar;
      ProgressBar packageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (packageProgressBar == null) {
        break missingId;
      }

      id = R.id.packageRecyclerView;
      EpoxyRecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a CoordinatorLayout, even though all
      // four lookups succeeded.
      return new ActivityPackageListBinding((CoordinatorLayout) rootView, addPackage,
          packageProgressBar, packageRecyclerView, toolbar);
    }
    // getResourceName yields package:id/entry, so the message ends with :id/ and the missing ID's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

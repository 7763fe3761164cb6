/*
 * Binds the activity_vehicle_list layout, rooted in a CoordinatorLayout, to an object holding a
 * floating add button, a toolbar, a progress bar and an Epoxy recycler view. Both inflate
 * overloads build the tree and finish in bind(), which resolves the four ids in order and
 * constructs the holder only when all four are present. A miss throws a NullPointerException
 * naming the first absent id. Filling the list is not done here.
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
 * Views of activity_vehicle_list that the screen reads. bind() requires every one.
 */
public final class ActivityVehicleListBinding implements ViewBinding {
  /**
   * getRoot() returns this as a CoordinatorLayout; bind() casts to that type only after the four
   * lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addVehicle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar vehicleProgressBar;

  @NonNull
  public final EpoxyRecyclerView vehicleRecyclerView;

  /**
   * Only bind() calls this, with every view already null-checked, so no public field is ever null.
   */
  private ActivityVehicleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addVehicle, @NonNull Toolbar toolbar,
      @NonNull ProgressBar vehicleProgressBar, @NonNull EpoxyRecyclerView vehicleRecyclerView) {
    this.rootView = rootView;
    this.addVehicle = addVehicle;
    this.toolbar = toolbar;
    this.vehicleProgressBar = vehicleProgressBar;
    this.vehicleRecyclerView = vehicleRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are created for the root and it is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends LayoutParams; addView then attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run addVehicle, toolbar, vehicleProgressBar, vehicleRecyclerView. If
    // vehicleProgressBar is absent, id is left at R.id.vehicleProgressBar after two successes and
    // the recycler view is never searched.
    missingId: {
      id = R.id.addVehicle;
      // Each lookup casts to the declared type, so an id that names a different widget class
      // throws ClassCastException rather than the missing-view error.
      FloatingActionButton addVehicle = ViewBindings.findChildViewById(rootView, id);
      if (addVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicleProgressBar;
      ProgressBar vehicleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleProgressBar == null) {
        break missingId;
      }

      id = R.id.vehicleRecyclerView;
      EpoxyRecyclerView vehicleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecyclerView == null) {
        break missingId;
      }

      return new ActivityVehicleListBinding((CoordinatorLayout) rootView, addVehicle, toolbar,
          vehicleProgressBar, vehicleRecyclerView);
    }
    // The message carries the package:id/entry name from getResourceName instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

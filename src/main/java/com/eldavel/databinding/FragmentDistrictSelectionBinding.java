/*
 * Wraps the district-selection layout, which holds an app bar, a close button and an Epoxy
 * recycler, in one object with a field per view. inflate inflates the layout detached, adds it to
 * the parent on request, and hands it to bind. bind resolves the three views by ID in order and
 * either returns a fully populated instance or throws NullPointerException naming the first
 * missing ID.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDistrictSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final EpoxyRecyclerView stateRecyclerView;

  private FragmentDistrictSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton buttonClose,
      @NonNull EpoxyRecyclerView stateRecyclerView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.stateRecyclerView = stateRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistrictSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the inflated layout itself; the addView
    // below performs the attach only when the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_district_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictSelectionBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block on the first one that is missing.
    int id;
    // A failed lookup leaves id set to that view's ID; for example, a layout lacking button_close
    // ends the block with id equal to R.id.button_close, and only that name appears in the
    // exception.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.state_recycler_view;
      EpoxyRecyclerView stateRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException here.
      return new FragmentDistrictSelectionBinding((ConstraintLayout) rootView, appbarLayout,
          buttonClose, stateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

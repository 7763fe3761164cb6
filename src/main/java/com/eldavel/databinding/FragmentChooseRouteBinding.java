/*
 * Binds fragment_choose_route, whose ConstraintLayout root holds an app bar with a toolbar, a
 * search row, a select-all checkbox, a ChipGroup, a progress bar, a RecyclerView and a save
 * button. inflate produces the tree and calls bind, which resolves the nine children in
 * declaration order and passes them to the private constructor. The binding is created whole or
 * not at all: a missing id ends in a NullPointerException naming it. The fields never change
 * afterwards.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentChooseRouteBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * The progress bar comes from the me.zhanghai materialprogressbar library, not the platform
   * ProgressBar, so callers need that library's type.
   */
  @NonNull
  public final MaterialProgressBar routeProgressBar;

  /**
   * A plain RecyclerView. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView routeRecyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayoutCompat searchContainer;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, and code using this
   * field must use the AppCompat type.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  @NonNull
  public final ChipGroup stateChipGroup;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChooseRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull MaterialProgressBar routeProgressBar,
      @NonNull RecyclerView routeRecyclerView, @NonNull MaterialButton saveButton,
      @NonNull LinearLayoutCompat searchContainer, @NonNull SearchView searchView,
      @NonNull AppCompatCheckBox selectAllCheckbox, @NonNull ChipGroup stateChipGroup,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.routeProgressBar = routeProgressBar;
    this.routeRecyclerView = routeRecyclerView;
    this.saveButton = saveButton;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.stateChipGroup = stateChipGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView does so only on request, and needs a non-null
    // parent when it does.
    View root = inflater.inflate(R.layout.fragment_choose_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRouteBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still holding the id just searched, which the
    // code after the block reports.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.routeProgressBar;
      // findChildViewById is generic and takes its return type from the assignment. A view with
      // this id of another class would therefore throw ClassCastException here rather than return
      // null.
      MaterialProgressBar routeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routeProgressBar == null) {
        break missingId;
      }

      id = R.id.routeRecyclerView;
      RecyclerView routeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routeRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayoutCompat searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectAllCheckbox;
      AppCompatCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.stateChipGroup;
      ChipGroup stateChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateChipGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new FragmentChooseRouteBinding((ConstraintLayout) rootView, appbarLayout,
          routeProgressBar, routeRecyclerView, saveButton, searchContainer, searchView,
          selectAllCheckbox, stateChipGroup, toolbar);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

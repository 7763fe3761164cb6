/*
 * Binds the fragment_periodic_map_filter layout: a ConstraintLayout root, a top app bar with a
 * close button and title, a filter list, and a bottom action area holding reset and view-list
 * controls. inflate creates the tree and hands its root to bind. bind resolves seven ids and only
 * then builds the binding, so a constructed instance holds a view in every public field. On the
 * first missing id it throws instead of returning a partly filled binding.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPeriodicMapFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar actionContainer;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final EpoxyRecyclerView filterRecyclerView;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton viewListButton;

  private FragmentPeriodicMapFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAppBar actionContainer, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageButton buttonClose, @NonNull EpoxyRecyclerView filterRecyclerView,
      @NonNull TextView resetButton, @NonNull TextView titleTextView,
      @NonNull MaterialButton viewListButton) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.filterRecyclerView = filterRecyclerView;
    this.resetButton = resetButton;
    this.titleTextView = titleTextView;
    this.viewListButton = viewListButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeriodicMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, is returned and passed to bind.
    // The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_periodic_map_filter, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding; a null parent with attachToParent
      // true fails at this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodicMapFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labelled block turns each failed lookup into a break. Reaching the end of the block
    // means some view was absent, because the only normal exit is the return inside it. Lookups go
    // alphabetically by field name, from actionContainer to viewListButton, so the first gap in
    // that order is the one reported.
    missingId: {
      id = R.id.action_container;
      // findChildViewById checks descendants of the root but not the root itself. It gives null
      // when the root has no children to search. A match of the wrong class throws
      // ClassCastException at this cast.
      BottomAppBar actionContainer = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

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

      id = R.id.filterRecyclerView;
      EpoxyRecyclerView filterRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      TextView resetButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewListButton;
      MaterialButton viewListButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (viewListButton == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only once every child has been
      // found.
      return new FragmentPeriodicMapFilterBinding((ConstraintLayout) rootView, actionContainer,
          appbarLayout, buttonClose, filterRecyclerView, resetButton, titleTextView,
          viewListButton);
    }
    // Resolves the recorded int id back to a readable name, such as a string ending
    // ":id/resetButton", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

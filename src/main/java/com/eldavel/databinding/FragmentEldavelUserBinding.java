/*
 * Wraps the view tree of the fragment_eldavel_user layout, keeping its ConstraintLayout root and
 * six required descendants in final fields. inflate builds the tree, can add it to a parent, and
 * passes the new root to bind. bind looks up each id in turn. It either calls the private
 * constructor with every view found or throws a NullPointerException that names the first id it
 * could not find.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEldavelUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final EpoxyRecyclerView userRecyclerView;

  private FragmentEldavelUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton buttonClose,
      @NonNull FrameLayout searchContainer, @NonNull SearchView searchView,
      @NonNull TextView toolbarTitle, @NonNull EpoxyRecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.toolbarTitle = toolbarTitle;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEldavelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without attaching, so inflate returns the layout's own root rather than the parent. bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.fragment_eldavel_user, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEldavelUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in alphabetical order of field name. A break jumps past the return to the throw
    // below, with id still set to the lookup that failed. If both search_view and toolbar_title
    // were missing, only search_view would be reported.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the root's descendants but never the root itself, and returns
      // null if the root is not a ViewGroup. A view found with the right id but the wrong class
      // fails this cast with a ClassCastException instead of the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.user_recyclerView;
      EpoxyRecyclerView userRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // This cast runs only after every child is found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new FragmentEldavelUserBinding((ConstraintLayout) rootView, appbarLayout, buttonClose,
          searchContainer, searchView, toolbarTitle, userRecyclerView);
    }
    // getResourceName gives "package:type/entry", so a missing close button yields a message
    // ending in ":id/button_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_route layout: an app bar with close button and title, a search field inside
 * its own container, and a route list, all under a ConstraintLayout root. inflate creates the tree
 * and passes the root to bind. bind resolves six ids in a fixed order. It either returns a fully
 * populated binding or throws on the first id it cannot find.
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

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final EpoxyRecyclerView routeRecyclerView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentRouteBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageButton buttonClose, @NonNull EpoxyRecyclerView routeRecyclerView,
      @NonNull FrameLayout searchContainer, @NonNull SearchView searchView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.routeRecyclerView = routeRecyclerView;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root, not the parent, so bind
    // gets the view it must cast.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Ids are tried alphabetically by field name; the first null breaks to the throw below. With
    // route_recyclerView and search_view both missing, only route_recyclerView is reported.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById looks only below the root and returns null for a root without children.
      // A wrong-class match fails the cast rather than triggering the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // R.id constants are shared across the app's layouts, so this is the same button_close id
      // used by the other bindings; it is unique only within this tree's search.
      id = R.id.button_close;
      ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.route_recyclerView;
      EpoxyRecyclerView routeRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (routeRecyclerView == null) {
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

      return new FragmentRouteBinding((ConstraintLayout) rootView, appbarLayout, buttonClose,
          routeRecyclerView, searchContainer, searchView, toolbarTitle);
    }
    // Converts the recorded id to "package:type/entry" form, such as a string ending
    // ":id/search_view", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

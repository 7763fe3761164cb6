/*
 * Binds the search term layout: a LinearLayoutCompat root holding a recycler view, a search
 * container, a swipe-refresh layout and a search view. inflate creates the tree and passes the
 * root to bind. bind finds each child by id in order and throws NullPointerException naming the
 * first one that is missing. A successful bind yields an instance whose final fields point at
 * those views for as long as the caller keeps it.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EpoxyRecyclerView routeRecyclerView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SwipeRefreshLayout searchSwipeRefreshLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentSearchTermBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EpoxyRecyclerView routeRecyclerView, @NonNull FrameLayout searchContainer,
      @NonNull SwipeRefreshLayout searchSwipeRefreshLayout, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.routeRecyclerView = routeRecyclerView;
    this.searchContainer = searchContainer;
    this.searchSwipeRefreshLayout = searchSwipeRefreshLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind can run on it either way. It is only added to parent
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTermBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written. A break leaves id set to the failing one, for example
    // R.id.search_swipe_refresh_layout if only the swipe-refresh layout is absent, and skips
    // straight to the throw below.
    missingId: {
      id = R.id.route_recycler_view;
      EpoxyRecyclerView routeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routeRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_swipe_refresh_layout;
      SwipeRefreshLayout searchSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // four lookups have passed.
      return new FragmentSearchTermBinding((LinearLayoutCompat) rootView, routeRecyclerView,
          searchContainer, searchSwipeRefreshLayout, searchView);
    }
    // Reached only through a break, so id is always the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

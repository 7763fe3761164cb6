/*
 * Gives typed access to the views of the search suggestion layout. inflate builds the view tree
 * and hands its root to bind, which looks up six required children by id in a fixed order. Only
 * when all six are found does it store them in final fields of a new instance. The first id that
 * is not found stops the search and is reported by its resource name in a NullPointerException.
 * getRoot returns the ConstraintLayout root that the instance was built around.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchSuggestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how ViewBinding callers reach the top
   * of the tree.
   */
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
  public final ProgressBar suggestionProgressBar;

  @NonNull
  public final EpoxyRecyclerView suggestionRecyclerView;

  private FragmentSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton buttonClose,
      @NonNull FrameLayout searchContainer, @NonNull SearchView searchView,
      @NonNull ProgressBar suggestionProgressBar,
      @NonNull EpoxyRecyclerView suggestionRecyclerView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonClose = buttonClose;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.suggestionProgressBar = suggestionProgressBar;
    this.suggestionRecyclerView = suggestionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. Attaching, if asked for, happens on the next lines. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, so id still holds the last id tried.
    // For example, if button_close is absent, the four later lookups never run and the error names
    // button_close.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.suggestionProgressBar;
      ProgressBar suggestionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (suggestionProgressBar == null) {
        break missingId;
      }

      id = R.id.suggestion_recycler_view;
      EpoxyRecyclerView suggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentSearchSuggestionBinding((ConstraintLayout) rootView, appbarLayout,
          buttonClose, searchContainer, searchView, suggestionProgressBar, suggestionRecyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

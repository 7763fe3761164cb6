/*
 * Wraps the bottom_sheet_state layout, giving typed access to a LinearLayoutCompat root and nine
 * children. These include a SearchView, its FrameLayout search container, an EpoxyRecyclerView,
 * buttons and several TextViews. inflate creates the layout, attaches it to the parent only on
 * request, and delegates to bind; bind can also take a root inflated elsewhere. bind finds each
 * child by id below the root, in a fixed order, and builds the binding only when all nine are
 * present. Otherwise it throws a NullPointerException that names the first id not found.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class BottomSheetStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as TextView rather than as a button class, so callers get only TextView methods on it
   * without a cast.
   */
  @NonNull
  public final TextView extraButton;

  @NonNull
  public final View handlerView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final EpoxyRecyclerView stateRecyclerView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView textView9;

  private BottomSheetStateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView closeButton, @NonNull TextView extraButton, @NonNull View handlerView,
      @NonNull MaterialButton okButton, @NonNull FrameLayout searchContainer,
      @NonNull SearchView searchView, @NonNull EpoxyRecyclerView stateRecyclerView,
      @NonNull TextView subTitleTextView, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.extraButton = extraButton;
    this.handlerView = handlerView;
    this.okButton = okButton;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.stateRecyclerView = stateRecyclerView;
    this.subTitleTextView = subTitleTextView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-based layout params.
    // addView below then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStateBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The first null ends the search: if handlerView is missing, the message names handlerView,
    // and okButton through textView9 are never looked up.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.extraButton;
      TextView extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.handlerView;
      View handlerView = ViewBindings.findChildViewById(rootView, id);
      if (handlerView == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // The search covers the whole subtree under the root's children, so searchView is found
      // whether or not it is nested inside searchContainer. The two are kept as separate fields,
      // and bind requires both.
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stateRecyclerView;
      EpoxyRecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after all nine lookups succeed. A root of another
      // class therefore throws ClassCastException here instead of the missing-view error.
      return new BottomSheetStateBinding((LinearLayoutCompat) rootView, closeButton, extraButton,
          handlerView, okButton, searchContainer, searchView, stateRecyclerView, subTitleTextView,
          textView9);
    }
    // getResourceName expands the failed id into its package:type/name form, so the message
    // identifies the exact missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

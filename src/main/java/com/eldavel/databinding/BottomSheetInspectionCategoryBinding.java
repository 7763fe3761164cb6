/*
 * Wraps the bottom_sheet_inspection_category layout. inflate() builds the tree, and bind()
 * resolves a single Epoxy recycler by ID. It stores the recycler with the LinearLayoutCompat root,
 * or throws NullPointerException with the recycler's resource name when it is absent.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of bottom_sheet_inspection_category that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetInspectionCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EpoxyRecyclerView categoryRecyclerView;

  private BottomSheetInspectionCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EpoxyRecyclerView categoryRecyclerView) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInspectionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInspectionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind() sees the layout root. If the flag is true and parent
    // is null, the call fails in addView.
    View root = inflater.inflate(R.layout.bottom_sheet_inspection_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInspectionCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single exit, so any thrown message names
    // categoryRecyclerView.
    missingId: {
      id = R.id.categoryRecyclerView;
      EpoxyRecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new BottomSheetInspectionCategoryBinding((LinearLayoutCompat) rootView,
          categoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

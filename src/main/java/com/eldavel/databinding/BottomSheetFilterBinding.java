/*
 * Wraps the bottom_sheet_filter layout. inflate() builds the tree, and bind() resolves the
 * category ChipGroup and the toolbar by ID, storing them with the LinearLayoutCompat root. A
 * holder is returned only when both views are found; otherwise a NullPointerException names the
 * first missing ID.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.ChipGroup;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of bottom_sheet_filter that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChipGroup categoryChipGroup;

  @NonNull
  public final Toolbar toolbar;

  private BottomSheetFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup categoryChipGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoryChipGroup = categoryChipGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout parameters only; addView attaches afterwards when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    int id;
    // categoryChipGroup is checked before toolbar, so if only the toolbar is missing, the error
    // names the R.id.toolbar resource.
    missingId: {
      id = R.id.categoryChipGroup;
      ChipGroup categoryChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryChipGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BottomSheetFilterBinding((LinearLayoutCompat) rootView, categoryChipGroup,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

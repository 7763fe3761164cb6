/*
 * Wraps the bottom_sheet_map_search layout. inflate() builds the LinearLayoutCompat tree, and
 * bind() resolves seven views by ID (five text views, an image view and a button) and stores them
 * in final fields. Lookups run in field declaration order and stop at the first absent view, which
 * ends binding with a NullPointerException naming that ID. A returned holder therefore has every
 * field set.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of bottom_sheet_map_search that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Five fields share the TextView type, so the IDs in bind() alone decide which view fills which
   * field.
   */
  @NonNull
  public final TextView companyNameView;

  @NonNull
  public final TextView dateTimeView;

  @NonNull
  public final ImageView imageReportView;

  @NonNull
  public final TextView routeView;

  @NonNull
  public final TextView sectionView;

  @NonNull
  public final TextView stateNameView;

  @NonNull
  public final MaterialButton viewButton;

  /**
   * The constructor is private, so bind() is the only way to get an instance.
   */
  private BottomSheetMapSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView companyNameView, @NonNull TextView dateTimeView,
      @NonNull ImageView imageReportView, @NonNull TextView routeView,
      @NonNull TextView sectionView, @NonNull TextView stateNameView,
      @NonNull MaterialButton viewButton) {
    this.rootView = rootView;
    this.companyNameView = companyNameView;
    this.dateTimeView = dateTimeView;
    this.imageReportView = imageReportView;
    this.routeView = routeView;
    this.sectionView = sectionView;
    this.stateNameView = stateNameView;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's XML layout parameters go
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. addView below attaches when requested and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If sectionView is missing, the break leaves id on
    // R.id.sectionView, and stateNameView and viewButton are never looked up.
    missingId: {
      id = R.id.companyNameView;
      TextView companyNameView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameView == null) {
        break missingId;
      }

      id = R.id.dateTimeView;
      TextView dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.imageReportView;
      ImageView imageReportView = ViewBindings.findChildViewById(rootView, id);
      if (imageReportView == null) {
        break missingId;
      }

      id = R.id.routeView;
      TextView routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      id = R.id.sectionView;
      TextView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.stateNameView;
      TextView stateNameView = ViewBindings.findChildViewById(rootView, id);
      if (stateNameView == null) {
        break missingId;
      }

      id = R.id.viewButton;
      MaterialButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new BottomSheetMapSearchBinding((LinearLayoutCompat) rootView, companyNameView,
          dateTimeView, imageReportView, routeView, sectionView, stateNameView, viewButton);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bottom_sheet_detail_report_date layout. inflate() builds the tree, and bind() resolves
 * a close button, an OK button and two TitleIconView items by ID, wrapping them with the
 * LinearLayoutCompat root. Lookups stop at the first absent view and report it through a
 * NullPointerException, so a returned holder has all four references set.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.eldavel.view.TitleIconView;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of bottom_sheet_detail_report_date that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetDetailReportDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton okButton;

  /**
   * reportDateItem and uploadDateItem share the TitleIconView type, so their IDs in bind() alone
   * decide which field gets which view.
   */
  @NonNull
  public final TitleIconView reportDateItem;

  @NonNull
  public final TitleIconView uploadDateItem;

  private BottomSheetDetailReportDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton okButton,
      @NonNull TitleIconView reportDateItem, @NonNull TitleIconView uploadDateItem) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.reportDateItem = reportDateItem;
    this.uploadDateItem = uploadDateItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailReportDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetailReportDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind() gets the layout root. The manual addView handles
    // attaching, and it throws if the flag is true but parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_detail_report_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetailReportDateBinding bind(@NonNull View rootView) {
    int id;
    // The order is closeButton, okButton, reportDateItem, uploadDateItem. The break leaves id on
    // the first of these that the lookup did not find.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reportDateItem;
      TitleIconView reportDateItem = ViewBindings.findChildViewById(rootView, id);
      if (reportDateItem == null) {
        break missingId;
      }

      id = R.id.uploadDateItem;
      TitleIconView uploadDateItem = ViewBindings.findChildViewById(rootView, id);
      if (uploadDateItem == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new BottomSheetDetailReportDateBinding((LinearLayoutCompat) rootView, closeButton,
          okButton, reportDateItem, uploadDateItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

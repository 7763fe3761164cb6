/*
 * Gives typed access to the bottom_sheet_company_detail layout: a title, two HeaderBodyItemView
 * rows, a close image, an OK button and two dividers. inflate builds the tree and calls bind, and
 * bind also works on a tree inflated elsewhere. bind checks each view in turn and only constructs
 * the binding when all seven are present, so no field is ever null.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;
import com.eldavel.view.HeaderBodyItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetCompanyDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final HeaderBodyItemView expireItem;

  @NonNull
  public final HeaderBodyItemView numberItem;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topDivider;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private BottomSheetCompanyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView closeButton,
      @NonNull HeaderBodyItemView expireItem, @NonNull HeaderBodyItemView numberItem,
      @NonNull MaterialButton okButton, @NonNull TextView titleTextView,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
    this.expireItem = expireItem;
    this.numberItem = numberItem;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while the root stays detached, then addView attaches it if
    // asked. That branch requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCompanyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a null result leaves id holding that view's ID when
    // break exits the block. The first absent view in the order is the one reported, for instance
    // numberItem if bottomDivider, closeButton and expireItem were found.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expireItem;
      HeaderBodyItemView expireItem = ViewBindings.findChildViewById(rootView, id);
      if (expireItem == null) {
        break missingId;
      }

      id = R.id.numberItem;
      HeaderBodyItemView numberItem = ViewBindings.findChildViewById(rootView, id);
      if (numberItem == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomSheetCompanyDetailBinding((ConstraintLayout) rootView, bottomDivider,
          closeButton, expireItem, numberItem, okButton, titleTextView, topDivider);
    }
    // Reached only after a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

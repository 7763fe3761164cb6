/*
 * Wraps the bottom_sheet_notification_option layout and gives typed, non-null access to its
 * ConstraintLayout root and six child views. There are two ways in: inflate creates the layout and
 * hands the new root to bind, or a caller passes a root that was inflated elsewhere straight to
 * bind. bind looks up every child by id below the root and builds the object only when all six are
 * found. Otherwise it throws, naming the first id that was not found. All fields are final and set
 * once in the private constructor, so a binding stays tied to one view tree.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;
import com.eldavel.view.NotificationOptionItemView;

public final class BottomSheetNotificationOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationOptionItemView companyItem;

  @NonNull
  public final View divider;

  @NonNull
  public final NotificationOptionItemView locationItem;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetNotificationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationOptionItemView companyItem, @NonNull View divider,
      @NonNull NotificationOptionItemView locationItem, @NonNull MaterialButton saveButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.companyItem = companyItem;
    this.divider = divider;
    this.locationItem = locationItem;
    this.saveButton = saveButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view to it. The add happens below only when asked, and bind runs
    // in both cases.
    View root = inflater.inflate(R.layout.bottom_sheet_notification_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationOptionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in field order, which is alphabetical here, and the first null breaks out of
    // this block and skips the rest. Reaching the return therefore means all six views exist below
    // the root.
    missingId: {
      id = R.id.companyItem;
      NotificationOptionItemView companyItem = ViewBindings.findChildViewById(rootView, id);
      if (companyItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.locationItem;
      NotificationOptionItemView locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetNotificationOptionBinding((ConstraintLayout) rootView, companyItem,
          divider, locationItem, saveButton, subtitleTextView, titleTextView);
    }
    // getResourceName turns the failed id into its full package:type/name form, so the message
    // says exactly which view the layout lacks.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

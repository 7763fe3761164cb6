/*
 * Wraps the bottom_sheet_delete_confirmation layout. inflate() builds the LinearLayoutCompat tree,
 * and bind() resolves the cancel, close and delete buttons and the message text by ID before
 * constructing the holder. The holder exists only when all four are present. The first absent view
 * ends binding with a NullPointerException carrying its resource name.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of bottom_sheet_delete_confirmation that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * cancelButton and deleteButton are both MaterialButton, so only their IDs in bind() tell them
   * apart.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView messageTextView;

  /**
   * The constructor is private, so bind() is the only way to create an instance and every field is
   * checked before it is set.
   */
  private BottomSheetDeleteConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageButton closeButton,
      @NonNull MaterialButton deleteButton, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets layout parameters resolve without attaching.
    // addView then attaches by hand when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_delete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. A missing deleteButton, for instance, leaves id on
    // R.id.deleteButton when the block exits.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new BottomSheetDeleteConfirmationBinding((LinearLayoutCompat) rootView, cancelButton,
          closeButton, deleteButton, messageTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

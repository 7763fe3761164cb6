/*
 * Wraps the bottom_sheet_feedback layout. inflate() builds the LinearLayoutCompat tree, and bind()
 * finds the close button and the feedback recycler by ID. It returns a holder only when both are
 * found; otherwise it throws NullPointerException with the missing resource's name.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of bottom_sheet_feedback that the bottom sheet reads. bind() requires every one.
 */
public final class BottomSheetFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * This Epoxy recycler is found by R.id.feedbackRecyclerView, and bind() never leaves it null.
   */
  @NonNull
  public final EpoxyRecyclerView feedbackRecyclerView;

  private BottomSheetFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton closeButton, @NonNull EpoxyRecyclerView feedbackRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.feedbackRecyclerView = feedbackRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, reaches bind(). Attaching is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // closeButton is checked first, so if both views are absent the error names closeButton.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feedbackRecyclerView;
      EpoxyRecyclerView feedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; anything else throws ClassCastException.
      return new BottomSheetFeedbackBinding((LinearLayoutCompat) rootView, closeButton,
          feedbackRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

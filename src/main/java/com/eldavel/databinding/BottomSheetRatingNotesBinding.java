/*
 * Wraps the bottom_sheet_rating_notes layout, whose FrameLayout root holds a single ComposeView
 * child. inflate creates the layout, optionally adds it to the parent, and hands the root to bind;
 * bind can also be given an existing root. bind succeeds only when composeContainer is found below
 * the root, and otherwise throws naming that id.
 */
package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class BottomSheetRatingNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  private BottomSheetRatingNotesBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. Attaching is done separately below
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rating_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRatingNotesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another class yields a
      // ClassCastException rather than the missing-view error.
      return new BottomSheetRatingNotesBinding((FrameLayout) rootView, composeContainer);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

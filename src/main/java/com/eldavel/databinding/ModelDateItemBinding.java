/*
 * Binds a FrameLayout root with a plain View and a TextView below it, and keeps the root itself as
 * dateContainer. bind throws a NullPointerException naming whichever of date_background or
 * date_text_view it fails to find first, and otherwise returns a binding with all three fields
 * set.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ModelDateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a widget of any class at date_background passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View dateBackground;

  @NonNull
  public final FrameLayout dateContainer;

  @NonNull
  public final TextView dateTextView;

  private ModelDateItemBinding(@NonNull FrameLayout rootView, @NonNull View dateBackground,
      @NonNull FrameLayout dateContainer, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.dateBackground = dateBackground;
    this.dateContainer = dateContainer;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_background;
      View dateBackground = ViewBindings.findChildViewById(rootView, id);
      if (dateBackground == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a root that is not a FrameLayout fails here after
      // date_background has been found and before date_text_view is checked.
      FrameLayout dateContainer = (FrameLayout) rootView;

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      return new ModelDateItemBinding((FrameLayout) rootView, dateBackground, dateContainer,
          dateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list row with a ConstraintLayout root that holds a TextView, an ImageView and three
 * plain View children. bind resolves all five by id in order and throws on the first missing one.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  /**
   * The field is typed as plain View, so any view class under this id satisfies the lookup, but
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View space;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topDivider;

  private ModelSubscribeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteButton, @NonNull View divider, @NonNull View space,
      @NonNull TextView titleTextView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.space = space;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSubscribeItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Every lookup that finds null jumps past the return to the shared error code, so there is one
    // throw site for all five lookups.
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // The cast assumes rootView is the layout's ConstraintLayout root, so passing a child view
      // throws ClassCastException.
      return new ModelSubscribeItemBinding((ConstraintLayout) rootView, deleteButton, divider,
          space, titleTextView, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

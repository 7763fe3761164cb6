/*
 * Gives typed access to a ConstraintLayout root and four TextViews inside it. The static bind
 * method looks up each child by id in a fixed order and passes them to the private constructor,
 * the only place the final fields are set. When a lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource, so a returned binding holds no null field.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView historyTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  private ModelDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTextView, @NonNull TextView historyTextView,
      @NonNull TextView subtitleTextView, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.historyTextView = historyTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetailTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break skips the return and lands on the throw below, with id still naming the view that
    // was not found. If errorTextView and historyTextView resolve but subtitleTextView does not,
    // the message names subtitleTextView, and the views after it are never checked.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.historyTextView;
      TextView historyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup, and titleContainer and getRoot
      // return the same object.
      ConstraintLayout titleContainer = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ModelDetailTitleBinding((ConstraintLayout) rootView, errorTextView,
          historyTextView, subtitleTextView, titleContainer, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

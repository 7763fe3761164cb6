/*
 * Wraps a feedback list item whose root is a ConstraintLayout and gives typed access to a date
 * text view and a feedback text view. bind searches the root's descendants for both, in that
 * order, and throws with the resource name of the first missing ID. On success the private
 * constructor stores the views, and getRoot returns the root unchanged.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;

public final class ModelFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateChips;

  @NonNull
  public final TextView feedbackTextView;

  private ModelFeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateChips, @NonNull TextView feedbackTextView) {
    this.rootView = rootView;
    this.dateChips = dateChips;
    this.feedbackTextView = feedbackTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelFeedbackItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving through break skips the return, so control reaches the throw with id holding the ID
    // that was not found, such as feedbackTextView when only date_chips exists.
    missingId: {
      id = R.id.date_chips;
      AppCompatTextView dateChips = ViewBindings.findChildViewById(rootView, id);
      if (dateChips == null) {
        break missingId;
      }

      id = R.id.feedbackTextView;
      TextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextView == null) {
        break missingId;
      }

      return new ModelFeedbackItemBinding((ConstraintLayout) rootView, dateChips, feedbackTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

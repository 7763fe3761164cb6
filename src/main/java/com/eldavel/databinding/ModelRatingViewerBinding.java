/*
 * Binds a rating viewer layout with a ConstraintLayout root: two MaterialButtons, an ImageView and
 * four TextViews, all required. bind searches for them by id in field order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it hands them all, plus the
 * root, to the private constructor. ratingViewContainer and rootView are one object, so changes
 * made through either field affect the same view.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class ModelRatingViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton amaranButton;

  @NonNull
  public final MaterialButton audioButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView ratingImageView;

  @NonNull
  public final TextView ratingNotes;

  /**
   * Filled by casting the root in bind, not by an id search, so it is never a separate child.
   */
  @NonNull
  public final ConstraintLayout ratingViewContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userNameTextView;

  private ModelRatingViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton amaranButton, @NonNull MaterialButton audioButton,
      @NonNull TextView dateTextView, @NonNull ImageView ratingImageView,
      @NonNull TextView ratingNotes, @NonNull ConstraintLayout ratingViewContainer,
      @NonNull TextView titleTextView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.amaranButton = amaranButton;
    this.audioButton = audioButton;
    this.dateTextView = dateTextView;
    this.ratingImageView = ratingImageView;
    this.ratingNotes = ratingNotes;
    this.ratingViewContainer = ratingViewContainer;
    this.titleTextView = titleTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRatingViewerBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. For example, if ratingNotes is missing, id is R.id.ratingNotes
    // when the block is left, titleTextView and userNameTextView are never looked for, and the
    // message holds ratingNotes' resource name.
    int id;
    missingId: {
      id = R.id.amaranButton;
      MaterialButton amaranButton = ViewBindings.findChildViewById(rootView, id);
      if (amaranButton == null) {
        break missingId;
      }

      id = R.id.audioButton;
      MaterialButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.ratingImageView;
      ImageView ratingImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView == null) {
        break missingId;
      }

      id = R.id.ratingNotes;
      TextView ratingNotes = ViewBindings.findChildViewById(rootView, id);
      if (ratingNotes == null) {
        break missingId;
      }

      // Cast rather than searched, since the id lookup covers only views below the root. A root
      // that is not a ConstraintLayout fails here with ClassCastException once the first five
      // lookups succeed.
      ConstraintLayout ratingViewContainer = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new ModelRatingViewerBinding((ConstraintLayout) rootView, amaranButton, audioButton,
          dateTextView, ratingImageView, ratingNotes, ratingViewContainer, titleTextView,
          userNameTextView);
    }
    // Reached only through a break, so id always matches the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

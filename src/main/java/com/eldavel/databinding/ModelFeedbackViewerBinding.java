/*
 * Binds a feedback detail layout whose root is a ConstraintLayout and exposes seven children: an
 * audio button, date, notes, title and user-name text views, a letter icon for the rating and a
 * history image. bind resolves them one at a time in field order and builds the instance only
 * after all seven are found, so any field read from a returned binding is a real view. A failed
 * lookup ends in a NullPointerException naming the resource, and no partial binding is ever
 * returned.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.button.MaterialButton;
import com.eldavel.R;

public final class ModelFeedbackViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton audioButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final MaterialLetterIcon ratingImageView;

  @NonNull
  public final TextView ratingNotes;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView viewHistory;

  private ModelFeedbackViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton audioButton, @NonNull TextView dateTextView,
      @NonNull MaterialLetterIcon ratingImageView, @NonNull TextView ratingNotes,
      @NonNull TextView titleTextView, @NonNull TextView userNameTextView,
      @NonNull ImageView viewHistory) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.dateTextView = dateTextView;
    this.ratingImageView = ratingImageView;
    this.ratingNotes = ratingNotes;
    this.titleTextView = titleTextView;
    this.userNameTextView = userNameTextView;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelFeedbackViewerBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in a fixed order and id is reassigned before each one, so the first gap
    // decides the error. If both ratingNotes and viewHistory are absent, only ratingNotes is
    // reported.
    missingId: {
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
      // findChildViewById is generic, so this assignment casts the found view. A view with this ID
      // that is not a MaterialLetterIcon fails here with ClassCastException rather than being
      // reported as missing.
      MaterialLetterIcon ratingImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView == null) {
        break missingId;
      }

      id = R.id.ratingNotes;
      TextView ratingNotes = ViewBindings.findChildViewById(rootView, id);
      if (ratingNotes == null) {
        break missingId;
      }

      // The field is named titleTextView while the resource ID is title_text_view, so renaming the
      // ID in the layout also requires changing this reference.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      ImageView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      return new ModelFeedbackViewerBinding((ConstraintLayout) rootView, audioButton, dateTextView,
          ratingImageView, ratingNotes, titleTextView, userNameTextView, viewHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

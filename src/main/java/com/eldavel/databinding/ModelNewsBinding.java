/*
 * Holds typed, final references to a news row under a ConstraintLayout root, with an icon, a title
 * and a subtitle. bind looks up the icon, casts the root into menuContainer, and then looks up the
 * subtitle and title by id. A missing child ends binding with a NullPointerException naming the
 * first id not found.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Set to the root layout itself, so menuContainer and getRoot are the same view.
   */
  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final MaterialTextView subtitleTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private; bind calls it only after all three lookups have passed their null checks.
   */
  private ModelNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout menuContainer, @NonNull MaterialTextView subtitleTextView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.menuContainer = menuContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // Cast after the icon lookup, so a missing icon is reported before a root of the wrong type
      // throws ClassCastException.
      ConstraintLayout menuContainer = (ConstraintLayout) rootView;

      id = R.id.subtitle_text_view;
      MaterialTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Declared as MaterialTextView; a view of another type under this id fails the cast rather
      // than returning null.
      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ModelNewsBinding((ConstraintLayout) rootView, iconImageView, menuContainer,
          subtitleTextView, titleTextView);
    }
    // Example: with icon_image_view and subtitle_text_view found but title_text_view missing, id
    // holds R.id.title_text_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

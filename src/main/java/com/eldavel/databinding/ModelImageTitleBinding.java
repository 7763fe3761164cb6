/*
 * Binds an image-with-title layout rooted at a ConstraintLayout: a card container, a progress bar
 * for the preview, a title text view and an aspect-ratio image view. bind looks up the four
 * children in that order below the root and hands them to the private constructor. The first one
 * that is absent stops the lookups, and its resource name goes into a NullPointerException. Unlike
 * the tile layouts, imageContainer here is a child found by ID, not the root.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

public final class ModelImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ProgressBar imagePreviewProgressBar;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final AspectRatioImageView mapImage;

  private ModelImageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView imageContainer, @NonNull ProgressBar imagePreviewProgressBar,
      @NonNull TextView imageTitle, @NonNull AspectRatioImageView mapImage) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imagePreviewProgressBar = imagePreviewProgressBar;
    this.imageTitle = imageTitle;
    this.mapImage = mapImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelImageTitleBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // id holds the ID of the latest lookup, which is the one that failed when a break exits. For
    // example, a missing imageTitle with both earlier views present yields a message naming
    // imageTitle.
    missingId: {
      id = R.id.image_container;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_preview_progress_bar;
      ProgressBar imagePreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.map_image;
      // A view with ID map_image must be an AspectRatioImageView; any other type throws
      // ClassCastException at this assignment.
      AspectRatioImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      return new ModelImageTitleBinding((ConstraintLayout) rootView, imageContainer,
          imagePreviewProgressBar, imageTitle, mapImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

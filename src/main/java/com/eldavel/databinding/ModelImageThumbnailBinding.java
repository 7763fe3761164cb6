/*
 * Binds a thumbnail layout whose FrameLayout root holds an aspect-ratio image view and a progress
 * bar. bind resolves the image first, then the progress bar, and passes them with the root to the
 * private constructor only when both are found. A missing one produces a NullPointerException
 * carrying its resource name.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

public final class ModelImageThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView imageReportImageView;

  @NonNull
  public final ProgressBar thumbnailProgressBar;

  private ModelImageThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView imageReportImageView,
      @NonNull ProgressBar thumbnailProgressBar) {
    this.rootView = rootView;
    this.imageReportImageView = imageReportImageView;
    this.thumbnailProgressBar = thumbnailProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelImageThumbnailBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides which ID is reported when several children are absent: if
    // neither view exists, the message names imageReportImageView.
    missingId: {
      id = R.id.imageReportImageView;
      AspectRatioImageView imageReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageReportImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailProgressBar;
      ProgressBar thumbnailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailProgressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after both lookups, so a root of another type throws
      // ClassCastException only once both children have been found.
      return new ModelImageThumbnailBinding((FrameLayout) rootView, imageReportImageView,
          thumbnailProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

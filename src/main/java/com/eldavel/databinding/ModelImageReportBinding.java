/*
 * Binds a square report image tile with the same set of views: a SquareFrameLayout root used as
 * the container, a delete image and a square image view. bind resolves deleteImage, casts the
 * root, then resolves imageReportImageView. getRoot and imageContainer return the same
 * SquareFrameLayout.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavel.R;
import com.eldavel.view.SquareFrameLayout;
import com.eldavel.view.SquareImageView;

public final class ModelImageReportBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final SquareFrameLayout imageContainer;

  @NonNull
  public final SquareImageView imageReportImageView;

  private ModelImageReportBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView deleteImage, @NonNull SquareFrameLayout imageContainer,
      @NonNull SquareImageView imageReportImageView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.imageContainer = imageContainer;
    this.imageReportImageView = imageReportImageView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelImageReportBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break carries id out of the block, so the throw below names the first lookup that returned
    // null. With deleteImage present but imageReportImageView missing, the message names
    // imageReportImageView.
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a SquareFrameLayout.
      SquareFrameLayout imageContainer = (SquareFrameLayout) rootView;

      id = R.id.imageReportImageView;
      SquareImageView imageReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageReportImageView == null) {
        break missingId;
      }

      return new ModelImageReportBinding((SquareFrameLayout) rootView, deleteImage, imageContainer,
          imageReportImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

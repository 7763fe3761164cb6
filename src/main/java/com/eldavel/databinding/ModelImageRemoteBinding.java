/*
 * Binds a square image tile whose SquareFrameLayout root also serves as the image container, with
 * a delete image and a square image view inside. bind finds deleteImage, casts the root for the
 * container, then finds the square image view, and throws with the first missing ID. rootView and
 * imageContainer end up holding the same object.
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

public final class ModelImageRemoteBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final SquareFrameLayout imageContainer;

  @NonNull
  public final SquareImageView imageReportImageView;

  private ModelImageRemoteBinding(@NonNull SquareFrameLayout rootView,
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
  public static ModelImageRemoteBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // The container is taken from the root by cast, not by lookup, because findChildViewById
      // searches only the root's children. This runs after deleteImage is found, so a missing
      // delete image is reported before a wrong root type is noticed.
      SquareFrameLayout imageContainer = (SquareFrameLayout) rootView;

      id = R.id.imageReportImageView;
      SquareImageView imageReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageReportImageView == null) {
        break missingId;
      }

      return new ModelImageRemoteBinding((SquareFrameLayout) rootView, deleteImage, imageContainer,
          imageReportImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

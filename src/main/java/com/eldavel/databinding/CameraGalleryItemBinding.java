/*
 * Binds an existing root to a typed object in which the root SquareFrameLayout doubles as
 * imageContainer and two children are found by id. Objects are built only through bind on a root
 * that already exists. bind looks up the checkbox and the gallery image below the root and throws,
 * naming the first one missing, if either is absent.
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

public final class CameraGalleryItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final SquareImageView galleryImageView;

  /**
   * Always the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final SquareFrameLayout imageContainer;

  private CameraGalleryItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView checkbox,
      @NonNull SquareImageView galleryImageView, @NonNull SquareFrameLayout imageContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.galleryImageView = galleryImageView;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraGalleryItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Only the two child views are looked up. The first null breaks to the throw, so a missing
    // checkbox is reported even if galleryImageView is also absent.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.galleryImageView;
      SquareImageView galleryImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageView == null) {
        break missingId;
      }

      // The container is taken by casting the root, not by an id lookup. This step cannot reach
      // the missing-view path; it fails only with ClassCastException when the root is another
      // class.
      SquareFrameLayout imageContainer = (SquareFrameLayout) rootView;

      return new CameraGalleryItemBinding((SquareFrameLayout) rootView, checkbox, galleryImageView,
          imageContainer);
    }
    // getResourceName renders the failed id as package:type/name, naming the missing child in the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds an existing SquareFrameLayout root with an add image view inside it. There is only bind,
 * so the caller supplies the tree. The image is found by id or reported missing by name.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.eldavel.R;
import com.eldavel.view.SquareFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelAddImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final SquareFrameLayout addImageContainer;

  private ModelAddImageBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView addImage,
      @NonNull SquareFrameLayout addImageContainer) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addImageContainer = addImageContainer;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAddImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // addImageContainer is the same view as the root. The cast is used because findChildViewById
      // looks only below the root, and a root that is not a SquareFrameLayout throws
      // ClassCastException.
      SquareFrameLayout addImageContainer = (SquareFrameLayout) rootView;

      return new ModelAddImageBinding((SquareFrameLayout) rootView, addImage, addImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

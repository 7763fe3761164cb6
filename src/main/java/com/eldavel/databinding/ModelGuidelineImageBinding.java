/*
 * Binds a guideline image card: a MaterialCardView root that doubles as the image container,
 * holding an aspect-ratio image view. bind requires the image child, then casts the root for the
 * container field, so rootView and imageContainer hold the same card.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

public final class ModelGuidelineImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AspectRatioImageView guidelineImage;

  @NonNull
  public final MaterialCardView imageContainer;

  private ModelGuidelineImageBinding(@NonNull MaterialCardView rootView,
      @NonNull AspectRatioImageView guidelineImage, @NonNull MaterialCardView imageContainer) {
    this.rootView = rootView;
    this.guidelineImage = guidelineImage;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelGuidelineImageBinding bind(@NonNull View rootView) {
    // The image is checked before the root is cast, so a missing image is reported by name even
    // when the root has the wrong type.
    AspectRatioImageView guidelineImage = ViewBindings.findChildViewById(rootView, R.id.guideline_image);
    if (guidelineImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.guideline_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialCardView imageContainer = (MaterialCardView) rootView;

    return new ModelGuidelineImageBinding((MaterialCardView) rootView, guidelineImage, imageContainer);
  }
}

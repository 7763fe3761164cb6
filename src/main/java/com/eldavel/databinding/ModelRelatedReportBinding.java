/*
 * Binds a related-report card whose root is a MaterialCardView holding a date TextView, a
 * ProgressBar, a section TextView and an AspectRatioImageView. bind requires all four children,
 * finding each by id beneath the root in that order. It throws a NullPointerException with the
 * first missing child's resource name; the root itself fills relatedReportContainer.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

public final class ModelRelatedReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ProgressBar imageProgressBar;

  /**
   * References the same view as rootView and getRoot, so changing its appearance changes the whole
   * card.
   */
  @NonNull
  public final MaterialCardView relatedReportContainer;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final AspectRatioImageView thumbnailReportImageView;

  private ModelRelatedReportBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateTextView, @NonNull ProgressBar imageProgressBar,
      @NonNull MaterialCardView relatedReportContainer, @NonNull TextView sectionTextView,
      @NonNull AspectRatioImageView thumbnailReportImageView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.imageProgressBar = imageProgressBar;
    this.relatedReportContainer = relatedReportContainer;
    this.sectionTextView = sectionTextView;
    this.thumbnailReportImageView = thumbnailReportImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRelatedReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      // Cast instead of searched, because the id search walks only the root's descendants. A
      // non-card root throws ClassCastException here, after dateTextView and imageProgressBar were
      // found.
      MaterialCardView relatedReportContainer = (MaterialCardView) rootView;

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailReportImageView;
      // A child found by id but not of class AspectRatioImageView fails with ClassCastException at
      // this assignment rather than with the missing-id message.
      AspectRatioImageView thumbnailReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailReportImageView == null) {
        break missingId;
      }

      return new ModelRelatedReportBinding((MaterialCardView) rootView, dateTextView,
          imageProgressBar, relatedReportContainer, sectionTextView, thumbnailReportImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

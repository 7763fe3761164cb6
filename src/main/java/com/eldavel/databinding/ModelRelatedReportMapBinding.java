/*
 * Binds a related-report map card with a MaterialCardView root and six required children, among
 * them a second MaterialCardView, categoryContainer. bind searches for the children by id in field
 * order and aborts at the first missing one with a NullPointerException naming it. Otherwise it
 * builds an instance with every field set. instructionMapContainer is the root itself, whereas
 * categoryContainer is a separate child card.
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

public final class ModelRelatedReportMapBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryCode;

  /**
   * A child card found by id, unlike instructionMapContainer; if it is absent, bind fails right
   * after categoryCode.
   */
  @NonNull
  public final MaterialCardView categoryContainer;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ProgressBar imageProgressBar;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final MaterialCardView instructionMapContainer;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final AspectRatioImageView thumbnailReportImageView;

  private ModelRelatedReportMapBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryCode, @NonNull MaterialCardView categoryContainer,
      @NonNull TextView dateTextView, @NonNull ProgressBar imageProgressBar,
      @NonNull MaterialCardView instructionMapContainer, @NonNull TextView sectionTextView,
      @NonNull AspectRatioImageView thumbnailReportImageView) {
    this.rootView = rootView;
    this.categoryCode = categoryCode;
    this.categoryContainer = categoryContainer;
    this.dateTextView = dateTextView;
    this.imageProgressBar = imageProgressBar;
    this.instructionMapContainer = instructionMapContainer;
    this.sectionTextView = sectionTextView;
    this.thumbnailReportImageView = thumbnailReportImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRelatedReportMapBinding bind(@NonNull View rootView) {
    // Lookup order is categoryCode, categoryContainer, dateTextView, imageProgressBar,
    // sectionTextView, thumbnailReportImageView. For example, if only dateTextView is missing, id
    // stays R.id.dateTextView, the last three are never searched, and the message names
    // dateTextView.
    int id;
    missingId: {
      id = R.id.categoryCode;
      TextView categoryCode = ViewBindings.findChildViewById(rootView, id);
      if (categoryCode == null) {
        break missingId;
      }

      id = R.id.categoryContainer;
      MaterialCardView categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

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

      // A root that is not a MaterialCardView throws ClassCastException here, but only once the
      // first four lookups succeed; an earlier missing child is reported first.
      MaterialCardView instructionMapContainer = (MaterialCardView) rootView;

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailReportImageView;
      AspectRatioImageView thumbnailReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailReportImageView == null) {
        break missingId;
      }

      return new ModelRelatedReportMapBinding((MaterialCardView) rootView, categoryCode,
          categoryContainer, dateTextView, imageProgressBar, instructionMapContainer,
          sectionTextView, thumbnailReportImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

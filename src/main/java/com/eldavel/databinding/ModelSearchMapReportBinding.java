/*
 * Binds a card layout with a MaterialCardView root that holds many text views, a nested rating
 * card, a ProgressBar and an AspectRatioImageView. bind resolves eleven child ids in order and
 * reuses the root as relatedReportContainer. An absent id stops the lookups at that point and
 * raises an exception naming it. Otherwise all twelve fields plus the root are passed to the
 * private constructor.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelSearchMapReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final TextView monthTextView;

  /**
   * This is a second MaterialCardView nested inside the root card, and unlike
   * relatedReportContainer it is found by id.
   */
  @NonNull
  public final MaterialCardView ratingContainer;

  /**
   * This field holds the same instance as rootView, so code using either field acts on the outer
   * card.
   */
  @NonNull
  public final MaterialCardView relatedReportContainer;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final AspectRatioImageView thumbnailReportImageView;

  private ModelSearchMapReportBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryTextView, @NonNull TextView dateTextView,
      @NonNull ProgressBar imageProgressBar, @NonNull TextView monthTextView,
      @NonNull MaterialCardView ratingContainer, @NonNull MaterialCardView relatedReportContainer,
      @NonNull TextView reportName, @NonNull TextView routeTextView, @NonNull TextView sectionTextView,
      @NonNull TextView statusTextView, @NonNull TextView subTitleTextView,
      @NonNull AspectRatioImageView thumbnailReportImageView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.dateTextView = dateTextView;
    this.imageProgressBar = imageProgressBar;
    this.monthTextView = monthTextView;
    this.ratingContainer = ratingContainer;
    this.relatedReportContainer = relatedReportContainer;
    this.reportName = reportName;
    this.routeTextView = routeTextView;
    this.sectionTextView = sectionTextView;
    this.statusTextView = statusTextView;
    this.subTitleTextView = subTitleTextView;
    this.thumbnailReportImageView = thumbnailReportImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Runs eleven lookups in a fixed order. If both monthTextView and subTitleTextView are missing,
   * the exception names monthTextView because the search stops at the first null. A root that is
   * not a MaterialCardView fails with ClassCastException at the cast step, before reportName is
   * checked.
   */
  @NonNull
  public static ModelSearchMapReportBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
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

      id = R.id.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      MaterialCardView ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      // The root is not looked up, because ViewBindings.findChildViewById searches only the
      // children of rootView, so the root is cast and used directly. id stays at
      // R.id.ratingContainer, which does not matter because a cast never jumps to the error path.
      MaterialCardView relatedReportContainer = (MaterialCardView) rootView;

      id = R.id.reportName;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.routeTextView;
      TextView routeTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailReportImageView;
      // The lookup's generic return type is inferred from this variable, so a different view class
      // under this id throws ClassCastException here rather than the missing-view error.
      AspectRatioImageView thumbnailReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailReportImageView == null) {
        break missingId;
      }

      return new ModelSearchMapReportBinding((MaterialCardView) rootView, categoryTextView,
          dateTextView, imageProgressBar, monthTextView, ratingContainer, relatedReportContainer,
          reportName, routeTextView, sectionTextView, statusTextView, subTitleTextView,
          thumbnailReportImageView);
    }
    // Execution reaches here only by a break, after id was set to the id whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a ConstraintLayout root holding three TextViews, an ImageView and an
 * AspectRatioImageView. bind looks up the five children by id, treats the root itself as
 * imageContainer, and returns a binding only when every lookup succeeds. The first missing child
 * stops bind, which throws a NullPointerException naming that child's resource. getRoot returns
 * the same ConstraintLayout as imageContainer.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDetectedObjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView districtTextView;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final AspectRatioImageView thumbnailReportImageView;

  private ModelDetectedObjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull ImageView deleteButton,
      @NonNull TextView districtTextView, @NonNull ConstraintLayout imageContainer,
      @NonNull TextView routeTextView, @NonNull AspectRatioImageView thumbnailReportImageView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.deleteButton = deleteButton;
    this.districtTextView = districtTextView;
    this.imageContainer = imageContainer;
    this.routeTextView = routeTextView;
    this.thumbnailReportImageView = thumbnailReportImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetectedObjectListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order dateTextView, deleteButton, districtTextView, routeTextView,
    // thumbnailReportImageView. If deleteButton is missing, id is R.id.deleteButton at the break,
    // and the later three views are never searched.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.districtTextView;
      TextView districtTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (districtTextView == null) {
        break missingId;
      }

      // imageContainer is the cast root, not a found child, so it can never be missing. A root of
      // another type throws ClassCastException here, before routeTextView and
      // thumbnailReportImageView are looked up.
      ConstraintLayout imageContainer = (ConstraintLayout) rootView;

      id = R.id.routeTextView;
      TextView routeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailReportImageView;
      // The cast applies to a non-null result too, so a view with this id that is not an
      // AspectRatioImageView raises ClassCastException rather than the missing-view error.
      AspectRatioImageView thumbnailReportImageView =
          (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailReportImageView == null) {
        break missingId;
      }

      return new ModelDetectedObjectListBinding((ConstraintLayout) rootView, dateTextView,
          deleteButton, districtTextView, imageContainer, routeTextView, thumbnailReportImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

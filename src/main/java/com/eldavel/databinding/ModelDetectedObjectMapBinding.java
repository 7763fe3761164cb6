/*
 * Gives typed access to a MaterialCardView root containing date, district and route TextViews, a
 * deleteButton ImageView and an AspectRatioImageView thumbnail. It has the same fields as the list
 * binding but uses a card as the root. bind searches for each child by id, treats the card itself
 * as imageContainer, and builds the binding only when all five children are present. Any absent
 * child makes bind throw a NullPointerException naming that child's resource, so it never returns
 * a partly filled binding.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelDetectedObjectMapBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView districtTextView;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final AspectRatioImageView thumbnailReportImageView;

  private ModelDetectedObjectMapBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateTextView, @NonNull ImageView deleteButton,
      @NonNull TextView districtTextView, @NonNull MaterialCardView imageContainer,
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDetectedObjectMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block ends in a return, so the only way to reach the throw below is a break, taken at
    // the first null. id then holds that lookup; for example, it is R.id.routeTextView if the
    // date, delete and district views are found but the route view is not.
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

      // imageContainer and the rootView field end up as the same card object. This cast throws
      // ClassCastException for a non-card root before the last two lookups run.
      MaterialCardView imageContainer = (MaterialCardView) rootView;

      id = R.id.routeTextView;
      TextView routeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailReportImageView;
      AspectRatioImageView thumbnailReportImageView =
          (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailReportImageView == null) {
        break missingId;
      }

      return new ModelDetectedObjectMapBinding((MaterialCardView) rootView, dateTextView,
          deleteButton, districtTextView, imageContainer, routeTextView, thumbnailReportImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

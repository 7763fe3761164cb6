/*
 * Binds a card layout with a MaterialCardView root, five text views and an AspectRatioImageView.
 * bind finds the six children by id and reuses the root as companyContainer. It stops at the first
 * absent id with an exception that carries that id's resource name.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelSearchReportMapBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryCodeTextView;

  /**
   * This field is the same instance as rootView, and no lookup is made for it.
   */
  @NonNull
  public final MaterialCardView companyContainer;

  @NonNull
  public final TextView companyNameView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView districtName;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final AspectRatioImageView thumbnailReportImageView;

  private ModelSearchReportMapBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryCodeTextView, @NonNull MaterialCardView companyContainer,
      @NonNull TextView companyNameView, @NonNull TextView dateTextView,
      @NonNull TextView districtName, @NonNull TextView statusTextView,
      @NonNull AspectRatioImageView thumbnailReportImageView) {
    this.rootView = rootView;
    this.categoryCodeTextView = categoryCodeTextView;
    this.companyContainer = companyContainer;
    this.companyNameView = companyNameView;
    this.dateTextView = dateTextView;
    this.districtName = districtName;
    this.statusTextView = statusTextView;
    this.thumbnailReportImageView = thumbnailReportImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. If districtName is missing, every earlier lookup has already
   * succeeded, and the later statusTextView and thumbnailReportImageView lookups are skipped.
   */
  @NonNull
  public static ModelSearchReportMapBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.categoryCodeTextView;
      TextView categoryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryCodeTextView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is cast and taken
      // directly. No null check is needed because the root is the non-null parameter itself.
      MaterialCardView companyContainer = (MaterialCardView) rootView;

      id = R.id.companyNameView;
      TextView companyNameView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.districtName;
      TextView districtName = ViewBindings.findChildViewById(rootView, id);
      if (districtName == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailReportImageView;
      AspectRatioImageView thumbnailReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailReportImageView == null) {
        break missingId;
      }

      // Constructor arguments follow declaration order, and companyContainer and the first
      // argument are the same object.
      return new ModelSearchReportMapBinding((MaterialCardView) rootView, categoryCodeTextView,
          companyContainer, companyNameView, dateTextView, districtName, statusTextView,
          thumbnailReportImageView);
    }
    // Converts the int id to a name of the form package:id/entry, so a failed districtName lookup
    // yields a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

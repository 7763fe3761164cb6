/*
 * Binds an existing claim list item: a ConstraintLayout root holding amount, category, date and
 * user name texts, a delete button, an aspect-ratio thumbnail and its progress bar. bind finds the
 * seven children by id in a fixed order and takes the claim container as the root itself. It
 * returns an instance only when all are present, and otherwise throws NullPointerException with
 * the first missing id's resource name. The fields stay fixed for the instance's life.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;
import com.eldavel.view.AspectRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelClaimItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final ConstraintLayout claimContainer;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final AspectRatioImageView imageReportImageView;

  @NonNull
  public final ProgressBar thumbnailProgressBar;

  @NonNull
  public final TextView userNameView;

  private ModelClaimItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountView, @NonNull TextView categoryView,
      @NonNull ConstraintLayout claimContainer, @NonNull TextView dateTextView,
      @NonNull ImageView deleteButton, @NonNull AspectRatioImageView imageReportImageView,
      @NonNull ProgressBar thumbnailProgressBar, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.categoryView = categoryView;
    this.claimContainer = claimContainer;
    this.dateTextView = dateTextView;
    this.deleteButton = deleteButton;
    this.imageReportImageView = imageReportImageView;
    this.thumbnailProgressBar = thumbnailProgressBar;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelClaimItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor with one break. id always
    // holds the lookup that failed. For example, if delete_button is missing, the image, progress
    // bar and user name lookups never run.
    missingId: {
      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.categoryView;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      // claimContainer is the root, taken by cast because findChildViewById does not match the
      // root's own id. A root of another type throws ClassCastException here, before the date
      // lookup.
      ConstraintLayout claimContainer = (ConstraintLayout) rootView;

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The assignment to AspectRatioImageView requires the view with this id to be of that type.
      id = R.id.image_report_image_view;
      AspectRatioImageView imageReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageReportImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailProgressBar;
      ProgressBar thumbnailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailProgressBar == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // Nine references reach the constructor, and rootView and claimContainer are the same view.
      return new ModelClaimItemBinding((ConstraintLayout) rootView, amountView, categoryView,
          claimContainer, dateTextView, deleteButton, imageReportImageView, thumbnailProgressBar,
          userNameView);
    }
    // Only reached by a break, so the name reported belongs to the first required view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

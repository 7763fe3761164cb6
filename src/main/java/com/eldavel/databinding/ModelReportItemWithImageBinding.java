/*
 * Binds a layout with a ConstraintLayout root that holds several text views, an EpoxyRecyclerView
 * and a CircleIndicator2. bind checks the seven child ids in turn and stops at the first missing
 * one. Otherwise it builds the binding with the root view also serving as companyContainer, so two
 * fields point at the same object.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

public final class ModelReportItemWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryCodeTextView;

  @NonNull
  public final CircleIndicator2 circleIndicator;

  /**
   * This field refers to the same ConstraintLayout as rootView, so padding or listeners set
   * through one show through the other.
   */
  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final TextView companyNameView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView districtName;

  @NonNull
  public final EpoxyRecyclerView photoRecyclerView;

  @NonNull
  public final TextView statusTextView;

  private ModelReportItemWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryCodeTextView, @NonNull CircleIndicator2 circleIndicator,
      @NonNull ConstraintLayout companyContainer, @NonNull TextView companyNameView,
      @NonNull TextView dateTextView, @NonNull TextView districtName,
      @NonNull EpoxyRecyclerView photoRecyclerView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.categoryCodeTextView = categoryCodeTextView;
    this.circleIndicator = circleIndicator;
    this.companyContainer = companyContainer;
    this.companyNameView = companyNameView;
    this.dateTextView = dateTextView;
    this.districtName = districtName;
    this.photoRecyclerView = photoRecyclerView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelReportItemWithImageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.categoryCodeTextView;
      TextView categoryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryCodeTextView == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator2 circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      // There is no lookup here, because ViewBindings.findChildViewById searches only below the
      // view it is given and cannot return the root itself, so the root is cast and reused. id
      // stays at R.id.circleIndicator, which does no harm because this step never breaks to the
      // error path.
      ConstraintLayout companyContainer = (ConstraintLayout) rootView;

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

      id = R.id.photoRecyclerView;
      EpoxyRecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // share the TextView type, so swapping two of them would still compile but bind the wrong
      // views.
      return new ModelReportItemWithImageBinding((ConstraintLayout) rootView,
          categoryCodeTextView, circleIndicator, companyContainer, companyNameView, dateTextView,
          districtName, photoRecyclerView, statusTextView);
    }
    // Execution reaches here only through a break, with id holding the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

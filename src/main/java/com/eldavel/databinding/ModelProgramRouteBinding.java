/*
 * Wraps an inflated route card whose root is a MaterialCardView and exposes its children as typed
 * final fields. The static bind method looks up each child by resource id under the given root. It
 * stops at the first child it cannot find and throws; otherwise it passes every view to the
 * private constructor, so every instance holds non-null views. The root also serves as
 * routeContainer, so both fields point to one object.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.ProgramListItemView;

public final class ModelProgramRouteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ProgramListItemView dateRangeTextVew;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ProgramListItemView locationNameView;

  @NonNull
  public final ProgramListItemView machineryUsed;

  /**
   * Not looked up: bind fills this with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView routeContainer;

  @NonNull
  public final ProgramListItemView sectionView;

  private ModelProgramRouteBinding(@NonNull MaterialCardView rootView,
      @NonNull ProgramListItemView dateRangeTextVew, @NonNull MaterialButton deleteButton,
      @NonNull ProgramListItemView locationNameView, @NonNull ProgramListItemView machineryUsed,
      @NonNull MaterialCardView routeContainer, @NonNull ProgramListItemView sectionView) {
    this.rootView = rootView;
    this.dateRangeTextVew = dateRangeTextVew;
    this.deleteButton = deleteButton;
    this.locationNameView = locationNameView;
    this.machineryUsed = machineryUsed;
    this.routeContainer = routeContainer;
    this.sectionView = sectionView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a MaterialCardView holding the five id'd children. A child of
   * the wrong class fails with ClassCastException at its assignment, not with the missing-id
   * message.
   */
  @NonNull
  public static ModelProgramRouteBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first absent view. For
    // example, if delete_button is missing, locationNameView and the later views are never
    // searched, and the message carries delete_button's resource name.
    int id;
    missingId: {
      id = R.id.date_range_text_vew;
      ProgramListItemView dateRangeTextVew = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTextVew == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.locationNameView;
      ProgramListItemView locationNameView = ViewBindings.findChildViewById(rootView, id);
      if (locationNameView == null) {
        break missingId;
      }

      id = R.id.machineryUsed;
      ProgramListItemView machineryUsed = ViewBindings.findChildViewById(rootView, id);
      if (machineryUsed == null) {
        break missingId;
      }

      // Taken by casting rather than searched, because the child lookup searches only the root's
      // children and their descendants. A root of another class throws ClassCastException here,
      // after the first four lookups have passed.
      MaterialCardView routeContainer = (MaterialCardView) rootView;

      id = R.id.sectionView;
      ProgramListItemView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      return new ModelProgramRouteBinding((MaterialCardView) rootView, dateRangeTextVew,
          deleteButton, locationNameView, machineryUsed, routeContainer, sectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

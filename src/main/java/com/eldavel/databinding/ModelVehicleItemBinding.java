/*
 * Wraps a vehicle row rooted at a ConstraintLayout and exposes six text views, plus the root under
 * the name vehicleContainer. bind looks up each child id in a fixed order and stops at the first
 * one not found. On success every field is non-null; on failure it throws a NullPointerException
 * that names the failed id.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelVehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView customVehicle;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView plat;

  @NonNull
  public final ConstraintLayout vehicleContainer;

  @NonNull
  public final TextView vehicleDate;

  @NonNull
  public final TextView vehicleType;

  private ModelVehicleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brand,
      @NonNull TextView customVehicle, @NonNull TextView deleteTextView, @NonNull TextView plat,
      @NonNull ConstraintLayout vehicleContainer, @NonNull TextView vehicleDate,
      @NonNull TextView vehicleType) {
    this.rootView = rootView;
    this.brand = brand;
    this.customVehicle = customVehicle;
    this.deleteTextView = deleteTextView;
    this.plat = plat;
    this.vehicleContainer = vehicleContainer;
    this.vehicleDate = vehicleDate;
    this.vehicleType = vehicleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelVehicleItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still names the view that failed.
    // For example, if brand is found but customVehicle is not, the message names
    // R.id.customVehicle, and the later ids are never tried.
    int id;
    missingId: {
      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.customVehicle;
      TextView customVehicle = ViewBindings.findChildViewById(rootView, id);
      if (customVehicle == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.plat;
      TextView plat = ViewBindings.findChildViewById(rootView, id);
      if (plat == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, so it needs no null check
      // and does not update id.
      ConstraintLayout vehicleContainer = (ConstraintLayout) rootView;

      id = R.id.vehicleDate;
      TextView vehicleDate = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDate == null) {
        break missingId;
      }

      id = R.id.vehicleType;
      TextView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      return new ModelVehicleItemBinding((ConstraintLayout) rootView, brand, customVehicle,
          deleteTextView, plat, vehicleContainer, vehicleDate, vehicleType);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

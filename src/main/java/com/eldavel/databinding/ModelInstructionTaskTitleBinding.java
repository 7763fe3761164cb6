/*
 * Holds typed, final references to the header of an instruction task: a title and subtitle, three
 * TitleIconView rows, and a map card with a MapView and an update button, under a
 * LinearLayoutCompat root. bind looks up eight children by id in a fixed order, starting with the
 * map view. It passes them to the private constructor. The first absent id ends binding with a
 * NullPointerException naming it.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;
import com.eldavel.view.TitleIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelInstructionTaskTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MapView googleMapView;

  @NonNull
  public final TitleIconView locationNameView;

  /**
   * A child card found by id; the MapView is looked up separately, so both must be present in the
   * inflated layout.
   */
  @NonNull
  public final MaterialCardView mapContainer;

  @NonNull
  public final TitleIconView scopeOfWorkView;

  @NonNull
  public final TitleIconView sectionView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton updateMapButton;

  /**
   * Private; reached only from bind once all eight references have been checked for null.
   */
  private ModelInstructionTaskTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MapView googleMapView, @NonNull TitleIconView locationNameView,
      @NonNull MaterialCardView mapContainer, @NonNull TitleIconView scopeOfWorkView,
      @NonNull TitleIconView sectionView, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView, @NonNull MaterialButton updateMapButton) {
    this.rootView = rootView;
    this.googleMapView = googleMapView;
    this.locationNameView = locationNameView;
    this.mapContainer = mapContainer;
    this.scopeOfWorkView = scopeOfWorkView;
    this.sectionView = sectionView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.updateMapButton = updateMapButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Needs a root that is a LinearLayoutCompat and contains every listed id; otherwise it throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static ModelInstructionTaskTitleBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still names the failing lookup after a break.
    int id;
    missingId: {
      id = R.id.google_map_view;
      MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.location_name_view;
      TitleIconView locationNameView = ViewBindings.findChildViewById(rootView, id);
      if (locationNameView == null) {
        break missingId;
      }

      id = R.id.map_container;
      MaterialCardView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.scope_of_work_view;
      TitleIconView scopeOfWorkView = ViewBindings.findChildViewById(rootView, id);
      if (scopeOfWorkView == null) {
        break missingId;
      }

      id = R.id.section_view;
      TitleIconView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.sub_title_text_view;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.update_map_button;
      MaterialButton updateMapButton = ViewBindings.findChildViewById(rootView, id);
      if (updateMapButton == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a missing child is
      // reported in preference to a wrong root type.
      return new ModelInstructionTaskTitleBinding((LinearLayoutCompat) rootView, googleMapView,
          locationNameView, mapContainer, scopeOfWorkView, sectionView, subTitleTextView,
          titleTextView, updateMapButton);
    }
    // Example: if google_map_view and location_name_view are found but map_container is not, id
    // holds R.id.map_container and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

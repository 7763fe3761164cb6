/*
 * Holds typed, final references to a map report item: a ConstraintLayout root holding a
 * MaterialCardView that contains a MapView. bind looks up the map view and then the card by id. It
 * fails with a NullPointerException naming whichever id is missing first.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.eldavel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelMapReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView googleMapView;

  @NonNull
  public final MaterialCardView mapContainer;

  private ModelMapReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView googleMapView, @NonNull MaterialCardView mapContainer) {
    this.rootView = rootView;
    this.googleMapView = googleMapView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only locates the views; nothing here starts or forwards the MapView lifecycle, so the caller
   * must drive it.
   */
  @NonNull
  public static ModelMapReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.google_map_view;
      MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.map_container;
      MaterialCardView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Cast after both lookups, so missing children are reported before a wrong root type would
      // throw ClassCastException.
      return new ModelMapReportBinding((ConstraintLayout) rootView, googleMapView, mapContainer);
    }
    // Example: if google_map_view is found but map_container is not, id holds R.id.map_container
    // and getResourceName gives its package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

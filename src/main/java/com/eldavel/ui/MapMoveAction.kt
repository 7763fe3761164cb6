/*
 * Map callback that moves the camera at once, without animation, to the stored coordinates at zoom
 * level 14.
 */
package com.eldavel.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

internal class MapMoveAction(private val latLng: LatLng) : (GoogleMap, MapView) -> Unit {
    override fun invoke(googleMap: GoogleMap, mapView: MapView) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
    }
}

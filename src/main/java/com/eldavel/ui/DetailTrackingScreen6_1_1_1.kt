/*
 * A two-argument map callback that stores the received GoogleMap in the shared mutable state and
 * ignores the MapView.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

class DetailTrackingScreen6_1_1_1(
    private val googleMapDelegate: MutableState<GoogleMap?>
) : Function2<GoogleMap, MapView, Unit> {
    override fun invoke(googleMap: GoogleMap, mapView: MapView) {
        googleMapDelegate.value = googleMap
    }
}

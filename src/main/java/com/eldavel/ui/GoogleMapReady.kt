/*
 * Map-ready callback that publishes the GoogleMap into shared Compose state and sets marker and
 * camera listeners that toggle the activity's item display.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

class GoogleMapReady(
    private val googleMap: MutableState<GoogleMap?>,
    private val activity: DisasterActivity,
) : ((GoogleMap) -> Unit) {
    override fun invoke(gm: GoogleMap) {
        googleMap.value = gm
        gm.setOnMarkerClickListener { marker ->
            activity.updateMarker(marker)
            val zoomLevel = 14f
            gm.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, zoomLevel))
            activity.viewModel.showItem(true)
            // Returning true consumes the tap, so the map skips its default marker handling (info
            // window and camera move).
            return@setOnMarkerClickListener true
        }
        // A user gesture hides the item, while non-gesture moves such as the animation above keep
        // it shown.
        gm.setOnCameraMoveStartedListener { reason ->
            activity.viewModel.showItem(
                reason != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
            )
        }
    }
}

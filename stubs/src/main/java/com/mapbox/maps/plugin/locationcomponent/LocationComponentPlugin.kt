// Stand-in for Mapbox Maps v11 (location component plugin), which no registry here serves.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

/** Keeps the location marker's settings and listeners; the stand-in has no location source, so it calls none. */
class LocationComponentPlugin internal constructor() {
    var enabled = false
    var pulsingEnabled = false
    var locationPuck: LocationPuck2D? = null
    var puckBearing = PuckBearing.HEADING
    var puckBearingEnabled = false
    val bearingListeners = LinkedHashSet<OnIndicatorBearingChangedListener>()
    val positionListeners = LinkedHashSet<OnIndicatorPositionChangedListener>()

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners += listener
    }

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners -= listener
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners += listener
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners -= listener
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin

// Stand-in for Mapbox Maps v11 (gestures plugin), which no registry here serves.
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate

/** Keeps the point gestures zoom around (the view centre when null). */
class GesturesPlugin internal constructor() {
    var focalPoint: ScreenCoordinate? = null
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin

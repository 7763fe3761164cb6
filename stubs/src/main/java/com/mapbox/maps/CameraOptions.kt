// Stand-in for Mapbox Maps v11 (CameraOptions), which no registry here serves.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** A camera, whole or in part: a null value leaves the current one as it is. */
class CameraOptions internal constructor(val center: Point?, val zoom: Double?, val pitch: Double?, val bearing: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var pitch: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun build() = CameraOptions(center, zoom, pitch, bearing)
    }
}

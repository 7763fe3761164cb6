// Stand-in for Mapbox Maps v11 (MapboxMap, ScreenCoordinate), which no registry here serves.
package com.mapbox.maps

import android.view.View
import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

data class ScreenCoordinate(val x: Double, val y: Double)

/** Keeps the camera and the style the app sets. */
class MapboxMap internal constructor(private val view: View) {
    var cameraState: CameraOptions = CameraOptions(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, 0.0)
        private set
    var styleUri: String? = null
        private set

    /** Takes each value [options] holds over the current camera. */
    fun setCamera(options: CameraOptions) {
        cameraState = CameraOptions(
            options.center ?: cameraState.center,
            options.zoom ?: cameraState.zoom,
            options.pitch ?: cameraState.pitch,
            options.bearing ?: cameraState.bearing,
        )
    }

    fun loadStyle(style: String) {
        styleUri = style
    }

    /** Where [coordinate] falls on the view: Web Mercator with 512 dp tiles around the camera centre, turned by the bearing (pitch left out). */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val worldSize = 512.0 * view.resources.displayMetrics.density * 2.0.pow(cameraState.zoom ?: 0.0)
        val center = cameraState.center ?: coordinate
        val dx = (mercatorX(coordinate) - mercatorX(center)) * worldSize
        val dy = (mercatorY(coordinate) - mercatorY(center)) * worldSize
        val angle = -(cameraState.bearing ?: 0.0) * PI / 180
        return ScreenCoordinate(
            view.width / 2.0 + dx * cos(angle) - dy * sin(angle),
            view.height / 2.0 + dx * sin(angle) + dy * cos(angle),
        )
    }

    private fun mercatorX(point: Point) = (point.longitude() + 180) / 360

    private fun mercatorY(point: Point): Double {
        val lat = point.latitude() * PI / 180
        return (1 - ln(tan(lat) + 1 / cos(lat)) / PI) / 2
    }
}

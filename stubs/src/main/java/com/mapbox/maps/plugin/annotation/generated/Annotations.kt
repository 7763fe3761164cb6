// Stand-in for Mapbox Maps v11 (circle and polyline annotations), which no registry here serves.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class CircleAnnotationOptions {
    var point: Point? = null
        private set
    var circleRadius: Double? = null
        private set
    var circleColor: String? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withCircleRadius(radius: Double) = apply { circleRadius = radius }
    fun withCircleColor(color: String) = apply { circleColor = color }
}

class PolylineAnnotationOptions {
    var points: List<Point> = emptyList()
        private set
    var lineColor: String? = null
        private set
    var lineJoin: LineJoin? = null
        private set
    var lineWidth: Double? = null
        private set
    var lineBorderWidth: Double? = null
        private set
    var lineBorderColor: String? = null
        private set

    fun withPoints(points: List<Point>) = apply { this.points = points.toList() }
    fun withLineColor(color: String) = apply { lineColor = color }
    fun withLineJoin(join: LineJoin) = apply { lineJoin = join }
    fun withLineWidth(width: Double) = apply { lineWidth = width }
    fun withLineBorderWidth(width: Double) = apply { lineBorderWidth = width }
    fun withLineBorderColor(color: String) = apply { lineBorderColor = color }
}

/**
 * Unlike Mapbox, whose circle manager's create returns a CircleAnnotation, these managers' create
 * hands back the same options object it was given, and nothing is drawn.
 */
fun AnnotationPlugin.createCircleAnnotationManager(): AnnotationManager<CircleAnnotationOptions> =
    AnnotationManager<CircleAnnotationOptions>().also { managers += it }

fun AnnotationPlugin.createPolylineAnnotationManager(): AnnotationManager<PolylineAnnotationOptions> =
    AnnotationManager<PolylineAnnotationOptions>().also { managers += it }

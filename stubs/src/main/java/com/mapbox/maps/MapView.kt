// Stand-in for Mapbox Maps v11 (MapView), which no registry here serves.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import com.mapbox.maps.plugin.viewport.ViewportPlugin

/** A map view that keeps the camera, style, location settings and annotations it is given and draws none of them. */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapboxMap = MapboxMap(this)
    internal val locationPlugin = LocationComponentPlugin()
    internal val viewportPlugin = ViewportPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()
    internal val gesturesPlugin = GesturesPlugin()
    internal val annotationPlugin = AnnotationPlugin()
}

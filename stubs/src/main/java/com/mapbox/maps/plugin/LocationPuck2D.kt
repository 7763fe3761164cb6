// Stand-in for Mapbox Maps v11 (LocationPuck2D, PuckBearing), which no registry here serves.
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

/** The images of the location marker and its scale by zoom (an expression in JSON). */
data class LocationPuck2D(
    val topImage: ImageHolder? = null,
    val bearingImage: ImageHolder? = null,
    val shadowImage: ImageHolder? = null,
    val scaleExpression: String? = null,
)

/** What the marker's bearing follows. */
enum class PuckBearing { HEADING, COURSE }

// Stand-in for Mapbox Maps v11 (Style, ImageHolder), which no registry here serves.
package com.mapbox.maps

import androidx.annotation.DrawableRes

class Style private constructor() {
    companion object {
        const val STANDARD = "mapbox://styles/mapbox/standard"
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12"
        const val SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v12"
    }
}

/** An image given to the map by drawable resource. */
class ImageHolder private constructor(@DrawableRes val drawableId: Int) {
    companion object {
        @JvmStatic
        fun from(@DrawableRes drawableId: Int) = ImageHolder(drawableId)
    }
}

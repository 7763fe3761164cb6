// Stand-in for Mapbox Maps v11 (MapboxMapsInitializer), which no registry here serves.
package com.mapbox.maps.loader

import android.content.Context
import androidx.startup.Initializer

/** The maps' start-up component; the stand-in map has nothing to load. */
class MapboxMapsInitializer : Initializer<Unit> {
    override fun create(context: Context) = Unit

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

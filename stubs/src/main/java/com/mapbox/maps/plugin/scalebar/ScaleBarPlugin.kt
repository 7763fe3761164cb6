// Stand-in for Mapbox Maps v11 (scale bar plugin), which no registry here serves.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin

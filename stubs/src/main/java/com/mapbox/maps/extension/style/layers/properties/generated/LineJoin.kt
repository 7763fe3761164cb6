// Stand-in for Mapbox Maps v11 (LineJoin), which no registry here serves.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineJoin { ROUND }

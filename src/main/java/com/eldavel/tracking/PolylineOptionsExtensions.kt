/*
 * Adds an extension that creates fresh PolylineOptions carrying over the receiver's styling
 * settings.
 */
package com.eldavel.tracking

import com.google.android.gms.maps.model.PolylineOptions

/**
 * Builds a new PolylineOptions carrying the same settings as the receiver.
 */
object PolylineOptionsExtensions {

    /**
     * Only the listed style properties are copied. The result starts with no points.
     */
    fun PolylineOptions.copyPolylineOptions(): PolylineOptions {
        return PolylineOptions()
            .color(this.color)
            .width(this.width)
            .startCap(this.startCap)
            .endCap(this.endCap)
            .clickable(this.isClickable)
            .jointType(this.jointType)
            .visible(this.isVisible)
            .pattern(this.pattern)
            .geodesic(this.isGeodesic)
            .zIndex(this.zIndex)
    }
}

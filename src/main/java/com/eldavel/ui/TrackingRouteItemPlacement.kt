/*
 * Places the row's children by passing the placement scope and the measured list back to the same
 * Measurer that sized them in TrackingRouteItemMeasurePolicy.
 */
package com.eldavel.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer

internal class TrackingRouteItemPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<PlacementScope, Unit> {
    override operator fun invoke(scope: PlacementScope) {
        measurer.h(scope, measurables)
    }
}

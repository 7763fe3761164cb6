/*
 * Placement block that lets the measurer position the given measurables from the layout it has
 * computed.
 */
package com.eldavel.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class TrackingItemMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            // performLayout is an extension on the placement scope provided by the measurer, hence
            // the with block.
            scope.performLayout(measurables)
        }
    }
}

/*
 * Measures a tracking-route row by handing the incoming constraints, layout direction, constraint
 * set, children and optimization level to the Measurer. It then reports the resulting size and
 * leaves placement to TrackingRouteItemPlacement, which uses the same Measurer and measurable
 * list. Reading contentTracker and remeasureRequesterState during measure makes measurement depend
 * on the content writes and on the toggle in TrackingRouteItemRemeasure.
 */
package com.eldavel.ui

import P1.p_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.unit.Constraints

internal class TrackingRouteItemMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: p_2,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states ties this measurement to their changes
        contentTracker.value
        // The Measurer's i() returns a size, and only its width and height are kept to size this
        // layout.
        val (width, height) = measurer.i(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
            .let { size -> size.width to size.height }
        // Read during measure, so each flip made by TrackingRouteItemRemeasure leads to another
        // measurement even when the other inputs are unchanged.
        remeasureRequesterState.value
        return layout(
            width = width,
            height = height,
            placementBlock = TrackingRouteItemPlacement(
                measurer = measurer,
                measurables = measurables
            )
        )
    }
}

/*
 * Sizes and places the tracking row's children through the Measurer: performMeasure solves the
 * inline constraint set against the incoming constraints, and the solved width and height become
 * this layout's own size. Reading the two shared states registers them, so writes from the content
 * or from the helpers-changed callback trigger another measurement.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the tracker ties this measurement to content changes
        contentTracker.value

        val width: Int
        val height: Int
        with(measurer) {
            val result = performMeasure(
                constraints, layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
            width = result.width
            height = result.height
        }
        // Reading this state lets a toggle of it force a new measurement
        remeasureRequesterState.value
        return layout(width, height) {
            with(measurer) {
                // Placement uses the solution produced by performMeasure earlier in this same
                // measure call.
                performLayout(measurables)
            }
        }
    }
}

/*
 * Renders one Tracking as a hand-wired constraint layout: it remembers a Measurer, a scope, a
 * constraint set over that scope and two state holders, then hands them to the content, the
 * measure policy and the helpers-changed callback. The content writes contentTracker and the
 * policy reads it, so recomposition leads to remeasurement. The callback toggles
 * remeasureRequesterState and marks the set dirty, which forces a measurement with rebuilt
 * constraints.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import com.eldavel.entity.Tracking

internal class TrackingItemViewContent(
    private val tracking: Tracking,
    private val activity: TrackingListActivity
) {
    @Composable
    operator fun invoke() {
        val density = LocalDensity.current
        // The remember has no keys, so the Measurer keeps the density seen on first composition.
        val measurer = remember { Measurer(density) }
        val scope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        // neverEqualPolicy makes every write of Unit count as a change, even though the value
        // never differs.
        val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // 257 is the standard optimization level of the constraint solver
        val measurePolicy = remember(measurer, 257) {
            ConstraintLayoutMeasurePolicy(
                contentTracker, measurer, constraintSet,
                257, remeasureRequesterState
            )
        }
        val onHelpersChanged = remember {
            ConstraintLayoutOnChanged(remeasureRequesterState, constraintSet)
        }
        val applySemantics = remember(measurer) { ConstraintLayoutApplySemantics(measurer) }

        @Suppress("DEPRECATION")
        MultiMeasureLayout(
            modifier = Modifier.semantics(properties = applySemantics),
            content = {
                ConstraintLayoutContent(
                    contentTracker = contentTracker,
                    scope = scope,
                    onHelpersChanged = onHelpersChanged,
                    tracking = tracking,
                    activity = activity,
                )
            },
            measurePolicy = measurePolicy,
        )
    }
}

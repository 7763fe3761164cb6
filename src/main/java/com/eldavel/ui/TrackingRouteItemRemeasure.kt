/*
 * Requests a new measurement by flipping the boolean that the measure policy reads (false becomes
 * true, true becomes false). It then calls j(true) on the constraint set.
 */
package com.eldavel.ui

import P1.p_2
import androidx.compose.runtime.MutableState

internal class TrackingRouteItemRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: p_2
) : Function0<Unit> {
    override operator fun invoke() {
        remeasureRequesterState.value = !(remeasureRequesterState.value)
        constraintSet.j(true)
    }
}

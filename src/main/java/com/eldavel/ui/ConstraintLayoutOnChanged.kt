package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Passed to the content as the callback run when the scope's helpers change.
 */
class ConstraintLayoutOnChanged(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Toggling the state makes the layout measure again with rebuilt constraints
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set so it is rebuilt instead of reused.
        constraintSet.knownDirty = true
    }
}

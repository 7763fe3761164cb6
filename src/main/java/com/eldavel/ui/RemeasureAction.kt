/*
 * Each call negates remeasureRequesterState, so the value alternates false, true, false and is
 * always a change from the last read in measure. It then calls constraintSet.j(true).
 */
package com.eldavel.ui

import Db.Function0
import H0.MutableState
import P1.p_2

class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: p_2
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.j(true)
    }
}

/*
 * An action that flips remeasureRequesterState and then calls constraintSet.j(true). Because of
 * the flip, the new value always differs from the old one: true becomes false and false becomes
 * true.
 */
package com.eldavel.ui

import Db.Function0
import H0.MutableState
import P1.p_2
import kotlin.jvm.internal.Lambda
import pb.Unit

class DisasterScreen6_1_5_ConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: p_2
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        val requesterState = remeasureRequesterState
        requesterState.value = !requesterState.value
        constraintSet.j(true)
        return Unit.INSTANCE
    }
}

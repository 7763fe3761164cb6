/*
 * Callback that builds a B_2 from scope.c().clone(). It either seeds the start and end states with
 * it or hands it to channel.h.
 */
package com.eldavel.ui

import Db.Function0
import H0.MutableState
import P1.B_2
import P1.ConstraintLayoutScope
import Pb.Channel

class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<B_2?>,
    private val end: MutableState<B_2?>,
    private val channel: Channel<B_2>
) : Function0<Unit> {
    override fun invoke() {
        val constraintSet = B_2(
            scope.c().clone()
        )
        // If either state is null, both are reset. On the first call, start and end end up holding
        // the very same B_2. After that, every new set goes to the channel instead.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            channel.h(constraintSet)
        }
    }
}

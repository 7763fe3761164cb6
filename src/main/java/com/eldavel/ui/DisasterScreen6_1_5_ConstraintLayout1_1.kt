/*
 * Wraps the value of scope.c().clone() in a B_2. The first such value is stored in both start and
 * end, and any later value is passed to channel.h.
 */
package com.eldavel.ui

import Db.Function0
import H0.MutableState
import P1.B_2
import P1.ConstraintLayoutScope
import Pb.Channel
import kotlin.jvm.internal.Lambda
import pb.Unit

class DisasterScreen6_1_5_ConstraintLayout1_1(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<Any?>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        val snapshot = B_2(scope.c().clone())
        // The first snapshot becomes both start and end; later ones are sent to the channel
        if (start.value == null || end.value == null) {
            start.value = snapshot
            // Reading start.value back means end holds the very same B_2 object that start does.
            end.value = start.value
            return Unit.INSTANCE
        }
        channel.h(snapshot)
        return Unit.INSTANCE
    }
}

/*
 * Snapshot callback that wraps a clone of scope.c() in B_2. It then either seeds the start and end
 * states or sends the snapshot down the channel.
 */
package com.eldavel.ui

import H0.w0_2
import P1.B_2
import P1.l_2
import Pb.d_2
import kotlin.jvm.internal.Lambda

class TrackingScreenConstraintSetUpdate(
    private val scope: l_2,
    private val start: w0_2<B_2?>,
    private val end: w0_2<B_2?>,
    private val channel: d_2<B_2>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val snapshot: B_2 = B_2(
            scope.c().clone()
        )
        // Once both sets exist, further snapshots go through the channel; otherwise seed both.
        if (start.getValue_2() != null && end.getValue_2() != null) {
            channel.h(snapshot)
        } else {
            start.setValue(snapshot)
            // end reads start right after start was written, so both hold the same snapshot
            // object.
            end.setValue(start.getValue_2())
        }
    }
}

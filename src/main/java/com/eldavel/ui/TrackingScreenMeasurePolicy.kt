/*
 * Placement lambda that passes the given scope and the captured measurables list, unchanged, to
 * measurer.h on each call.
 */
package com.eldavel.ui

import P1.A_2
import kotlin.jvm.internal.Lambda
import r1.b0_2

class TrackingScreenMeasurePolicy(
    private val measurer: A_2,
    private val measurables: List<*>
) : Lambda<Unit>(1), (b0_2.a_2) -> Unit {
    override fun invoke(scope: b0_2.a_2) {
        measurer.h(scope, measurables)
    }
}

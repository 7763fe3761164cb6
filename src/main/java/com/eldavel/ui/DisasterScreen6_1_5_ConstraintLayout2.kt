/*
 * A measure policy for the constraint layout. Measure passes the constraints, layout direction,
 * constraintSet, children and optimizationLevel to measurer.i. It then gives IntSize.g and
 * IntSize.f of the result to L.b, together with a placement callback built from the same measurer
 * and children. The four intrinsic-size methods pass this policy and their arguments to H_2.a
 * through H_2.d.
 */
package com.eldavel.ui

import H0.MutableState
import M1.IntSize
import P1.Measurer
import P1.p_2
import r1.H_2
import r1.IntrinsicMeasureScope
import r1.L
import r1.Measurable
import r1.MeasurePolicy
import r1.MeasureResult
import r1.MeasureScope

class DisasterScreen6_1_5_ConstraintLayout2(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: p_2,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>
) : MeasurePolicy {
    override fun maxIntrinsicHeight(intrinsicScope: IntrinsicMeasureScope, measurables: List<*>, width: Int): Int {
        return H_2.a(this, intrinsicScope, measurables, width)
    }

    override fun maxIntrinsicWidth(intrinsicScope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int {
        return H_2.b(this, intrinsicScope, measurables, height)
    }

    override fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // The value is discarded on purpose. In Compose, reading a state during measure records
        // it, so a later write to contentTracker causes this measure to run again.
        contentTracker.value
        val layoutSize = measurer.i(constraints, measureScope.getLayoutDirection(), constraintSet, measurables, optimizationLevel)
        // This is the same kind of read for remeasureRequesterState. A flip such as the one in
        // ConstraintLayout3 forces a new measure even when the constraints have not changed.
        remeasureRequesterState.value
        // The placement callback receives this same measurables list, so placement works on
        // exactly the children measured just above.
        return L.b(measureScope, IntSize.g(layoutSize), IntSize.f(layoutSize), null, DisasterScreen6_1_5_ConstraintLayout2_1(measurer, measurables), 4, null)
    }

    override fun minIntrinsicHeight(intrinsicScope: IntrinsicMeasureScope, measurables: List<*>, width: Int): Int {
        return H_2.c(this, intrinsicScope, measurables, width)
    }

    override fun minIntrinsicWidth(intrinsicScope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int {
        return H_2.d(this, intrinsicScope, measurables, height)
    }
}

/*
 * MeasurePolicy that hands all layout work to one Measurer. measure passes the incoming
 * constraints, the layout direction, the p_2 constraint set, the children and optimizationLevel to
 * measurer.i. It then builds the result from the returned size, with a MeasureBlock over the same
 * measurer and children as the placement step. The four intrinsic queries are all delegated to H_2
 * together with this policy.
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

class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: p_2,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // The value is discarded. The read alone ties this measure pass to the Unit writes made by
        // the content composables, so the read must stay inside measure.
        contentTracker.value
        val layoutSize = measurer.i(
            constraints,
            measureScope.getLayoutDirection(),
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Read for the same reason. RemeasureAction negates this flag on every call, so each call
        // is a write that this pass has observed.
        remeasureRequesterState.value
        return L.b(
            measureScope,
            IntSize.g(layoutSize),
            IntSize.f(layoutSize),
            null,
            MeasureBlock(measurer, measurables),
            4,
            null
        )
    }

    override fun maxIntrinsicWidth(intrinsicScope: IntrinsicMeasureScope, measurables: List<Measurable>, height: Int): Int {
        return H_2.b(this, intrinsicScope, measurables, height)
    }

    override fun minIntrinsicHeight(intrinsicScope: IntrinsicMeasureScope, measurables: List<Measurable>, width: Int): Int {
        return H_2.c(this, intrinsicScope, measurables, width)
    }

    override fun minIntrinsicWidth(intrinsicScope: IntrinsicMeasureScope, measurables: List<Measurable>, height: Int): Int {
        return H_2.d(this, intrinsicScope, measurables, height)
    }

    override fun maxIntrinsicHeight(intrinsicScope: IntrinsicMeasureScope, measurables: List<Measurable>, width: Int): Int {
        return H_2.a(this, intrinsicScope, measurables, width)
    }
}

/*
 * A placement callback that calls measurer.h with the PlacementScope and the children list
 * captured by ConstraintLayout2.measure.
 */
package com.eldavel.ui

import Db.Function1
import P1.Measurer
import kotlin.jvm.internal.Lambda
import pb.Unit
import r1.Measurable
import r1.Placeable

class DisasterScreen6_1_5_ConstraintLayout2_1(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope): Unit {
        measurer.h(placementScope, measurables)
        return Unit.INSTANCE
    }
}

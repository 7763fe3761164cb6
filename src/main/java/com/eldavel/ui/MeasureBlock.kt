/*
 * Placement block returned by ConstraintMeasurePolicy.measure. It gives the placement scope and
 * the same measurables list to measurer.h, so placing reuses the measuring pass's measurer.
 */
package com.eldavel.ui

import Db.Function1
import P1.Measurer
import r1.Measurable
import r1.Placeable

class MeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.h(placementScope, measurables)
    }
}

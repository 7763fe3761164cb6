/*
 * Constraint block that places an element 15dp after a reference's end, centered vertically with
 * 20dp margins.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TrackingItemDividerConstraints(private val divider: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(divider.end, margin = 15.dp)
            top.linkTo(parent.top, margin = 20.dp)
            bottom.linkTo(parent.bottom, margin = 20.dp)
            end.linkTo(parent.end, margin = 20.dp)
            // Because both start and end are linked, wrapContent keeps the element at its own
            // width, centered between the reference and the parent's end minus 20dp.
            width = Dimension.wrapContent
        }
    }
}

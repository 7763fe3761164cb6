/*
 * Constraint block that puts an element 15dp after a reference's end, centered vertically with
 * 20dp margins.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TrackingItemTimeConstraints(private val dateContainer: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(dateContainer.end, margin = 15.dp)
            top.linkTo(parent.top, margin = 20.dp)
            bottom.linkTo(parent.bottom, margin = 20.dp)
            // With no end link, only the start link sets the horizontal position.
            width = Dimension.wrapContent
        }
    }
}

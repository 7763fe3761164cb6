/*
 * Constraint block that places an element under a reference, centered between the reference's
 * start and end.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TrackingItemDateConstraints(private val dateContainer: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Linking both start and end centers it horizontally, and the wrapContent width stops
            // it from stretching to the full span between them.
            start.linkTo(dateContainer.start)
            end.linkTo(dateContainer.end)
            top.linkTo(dateContainer.bottom, margin = 10.dp)
            // The element sits 10dp below the reference and keeps 20dp above the parent's bottom.
            bottom.linkTo(parent.bottom, margin = 20.dp)
            width = Dimension.wrapContent
        }
    }
}

/*
 * Stateless constraint block that pins an element to the parent's top-start corner with 20dp
 * insets.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TrackingItemTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // No end or bottom link is set, so the element's size does not change its position.
            start.linkTo(parent.start, margin = 20.dp)
            top.linkTo(parent.top, margin = 20.dp)
        }
    }
}

/*
 * Constraint block that pins an element to the parent's start edge and places its top directly
 * below the given disaster item reference.
 */
package com.eldavel.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainItem(
    private val disasterItem: ConstrainedLayoutReference
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(disasterItem.bottom)
    }
}

package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Total text: at the top of the parent, right of the icon.
internal class SelectedBarViewIconConstraints(private val icons: ConstrainedLayoutReference) : (ConstrainScope) -> Unit
{
    // The 7dp top margin mirrors the title's 7dp bottom margin; the 10dp gap after the icon
    // matches the title's, so both texts share a left edge.
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            top.linkTo(
                parent.top,
                margin = 7.dp
            )

            start.linkTo(
                icons.end,
                margin = 10.dp
            )
        }
    }
}

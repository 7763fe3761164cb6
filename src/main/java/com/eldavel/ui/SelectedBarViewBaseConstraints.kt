package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Icon: vertically centered in the parent, inset from its start.
internal object SelectedBarViewBaseConstraints : (ConstrainScope) -> Unit
{
    // Linking both top and bottom to the parent centers the icon vertically; only the start edge
    // is inset.
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            top.linkTo(parent.top)

            bottom.linkTo(parent.bottom)

            start.linkTo(
                parent.start,
                margin = 10.dp
            )
        }
    }
}

/*
 * Constrains the title line of the selected bar. Its top sits at the referenced view's bottom, its
 * start 10dp past the icon's end, and its bottom 7dp above the parent's bottom.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Title text: below the total text, right of the icon, above the parent's bottom.
internal class SelectedBarViewTitleConstraints(
    private val titleView: ConstrainedLayoutReference,
    private val icons: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit
{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            // With no margin, the title sits directly under the referenced view.
            top.linkTo(titleView.bottom)

            start.linkTo(
                icons.end,
                margin = 10.dp
            )

            bottom.linkTo(
                parent.bottom,
                margin = 7.dp
            )
        }
    }
}

/*
 * Constrains the section text relative to the district text and the delete button. Both are
 * references passed in from the same ConstraintLayout pass.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SectionConstraints(
    private val district: ConstrainedLayoutReference,
    private val deleteButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainSection: ConstrainScope) {
        constrainSection.e().linkTo(
            constrainSection.d().d(),
            margin = 20.dp
        )
        // Linking to district.b() makes this text follow the district text, and RouteConstraints
        // links to this item in the same way.
        constrainSection.f().linkTo(
            district.b(),
            margin = 5.dp
        )
        constrainSection.c().linkTo(
            deleteButton.d(),
            margin = 16.dp
        )
        // Dimension.b() here differs from the Dimension.a() used by the district and route texts.
        constrainSection.g(Dimension.b())
    }
}

/*
 * Constrains the district text using the delete button reference given at construction. The
 * section text then links to this item, so its position feeds the section and route positions that
 * follow.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DistrictConstraints(
    private val deleteButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainDistrict: ConstrainScope) {
        constrainDistrict.e()
            .linkTo(
                constrainDistrict.d().d(), margin = 20.dp
            )
        // This link uses 13.dp, while the e() links in SectionConstraints and RouteConstraints use
        // 20.dp.
        constrainDistrict.f()
            .linkTo(
                constrainDistrict.d().e(), margin = 13.dp
            )
        // The 16.dp gap to the delete button's d() matches SectionConstraints; RouteConstraints
        // uses 20.dp for the same link.
        constrainDistrict.c()
            .linkTo(
                deleteButton.d(), margin = 16.dp
            )
        constrainDistrict.g(Dimension.a())
    }
}

/*
 * Constrains the route text against two references created in the same layout scope: the section
 * text and the delete button. It is the last link in the chain district → section → route.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RouteConstraints(
    private val section: ConstrainedLayoutReference,
    private val deleteButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainRoute: ConstrainScope) {
        constrainRoute.e().linkTo(
            constrainRoute.d().d(),
            margin = 20.dp
        )
        // The 5.dp link to section.b() mirrors the link SectionConstraints makes to district.b(),
        // so each text follows the one before it.
        constrainRoute.f().linkTo(
            section.b(),
            margin = 5.dp
        )
        constrainRoute.c().linkTo(
            deleteButton.d(),
            margin = 20.dp
        )
        // Unlike district and section, route also links its a() to the scope's d().b(). The delete
        // button makes the same link without a margin.
        constrainRoute
            .a()
            .linkTo(
                constrainRoute.d().b(),
                margin = 20.dp
            )
        // Uses Dimension.a(), as DistrictConstraints does; SectionConstraints uses Dimension.b()
        // instead.
        constrainRoute.g(Dimension.a())
    }
}

/*
 * Constraint block for the row's delete button. Because it is a stateless object, it is passed
 * straight to constrainAs without remember.
 */
package com.eldavel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object DeleteButtonConstraints : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainDeleteButton: ConstrainScope) {
        // The delete button's a() link takes no margin, while RouteConstraints links its own a()
        // to the same target with 20.dp.
        constrainDeleteButton.a()
            .linkTo(constrainDeleteButton.d().b())
        constrainDeleteButton.f()
            .linkTo(constrainDeleteButton.d().e())
        // This is the only one of the three links that carries a margin (20.dp).
        constrainDeleteButton.c()
            .linkTo(
                constrainDeleteButton.d().c(), margin = 20.dp
            )
    }
}

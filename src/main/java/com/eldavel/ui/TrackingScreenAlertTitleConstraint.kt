/*
 * Constraint lambda with the same three links as the alert divider constraint, except that f() is
 * tied through w_2.a to title.b() instead of a divider.
 */
package com.eldavel.ui

import P1.F_2
import P1.e_2
import P1.f_2
import P1.w_2
import kotlin.jvm.internal.Lambda

internal class TrackingScreenAlertTitleConstraint(
    private val title: f_2
) : Lambda<Unit>(1), (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        F_2.a(constrainAs.e(), constrainAs.d().d(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainAs.f(), title.b(), 0.0f, 0.0f, 6, null)
        F_2.a(constrainAs.c(), constrainAs.d().c(), 0.0f, 0.0f, 6, null)
    }
}

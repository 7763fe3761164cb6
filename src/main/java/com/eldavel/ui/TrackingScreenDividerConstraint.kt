/*
 * Constraint lambda that links c() to constrainAs.d().c() and f() to constrainAs.d().e(), then
 * links a() through w_2.a to divider.e().
 */
package com.eldavel.ui

import P1.F_2
import P1.e_2
import P1.f_2
import P1.w_2
import kotlin.jvm.internal.Lambda

internal class TrackingScreenDividerConstraint(
    private val divider: f_2
) : Lambda<Unit>(1), (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        F_2.a(constrainAs.c(), constrainAs.d().c(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainAs.f(), constrainAs.d().e(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainAs.a(), divider.e(), 0.0f, 0.0f, 6, null)
    }
}

/*
 * Constraint block for the date text. F_2.a ties constrainAs.c() to constrainAs.d().c(). w_2.a
 * ties constrainAs.f() to constrainAs.d().e() and constrainAs.a() to divider.e().
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.ConstrainedLayoutReference
import P1.F_2
import P1.w_2

class DateConstraint(
    private val divider: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        F_2.a(constrainAs.c(), constrainAs.d().c(), 0f, 0f, 6, null)
        w_2.a(constrainAs.f(), constrainAs.d().e(), 0f, 0f, 6, null)
        w_2.a(constrainAs.a(), divider.e(), 0f, 0f, 6, null)
    }
}

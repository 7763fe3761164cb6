/*
 * Constraint block for the divider. F_2.a ties constrainAs.e() to constrainAs.d().d() and
 * constrainAs.c() to constrainAs.d().c(). w_2.a ties constrainAs.f() to title.b().
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.ConstrainedLayoutReference
import P1.F_2
import P1.w_2

class DividerConstraint(
    private val title: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        F_2.a(constrainAs.e(), constrainAs.d().d(), 0f, 0f, 6, null)
        w_2.a(constrainAs.f(), title.b(), 0f, 0f, 6, null)
        F_2.a(constrainAs.c(), constrainAs.d().c(), 0f, 0f, 6, null)
    }
}

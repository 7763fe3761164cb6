/*
 * Constraint block for the bottom section in DetailTrackingContent. Its three calls match
 * DividerConstraint's, except that constrainAs.f() is tied to divider.b() instead of title.b().
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.ConstrainedLayoutReference
import P1.F_2
import P1.w_2

class BottomSectionConstraint(
    private val divider: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        F_2.a(constrainAs.e(), constrainAs.d().d(), 0f, 0f, 6, null)
        w_2.a(constrainAs.f(), divider.b(), 0f, 0f, 6, null)
        F_2.a(constrainAs.c(), constrainAs.d().c(), 0f, 0f, 6, null)
    }
}

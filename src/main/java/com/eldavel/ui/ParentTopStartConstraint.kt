/*
 * Stateless title block with a single F_2.a call that ties constrainAs.e() to constrainAs.d().d().
 * As an object, one instance is shared everywhere.
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.F_2

object ParentTopStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        F_2.a(constrainAs.e(), constrainAs.d().d(), 0f, 0f, 6, null)
    }
}

/*
 * A ConstrainScope callback tied to a second layout reference. F_2.a pairs the scope's c() with
 * constrainAs.d().c(). w_2.a then pairs the scope's a() with createForm.e(), which links this
 * element to the form's reference. Both calls pass zero floats, 6 and null.
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.ConstrainedLayoutReference
import P1.F_2
import P1.w_2
import kotlin.jvm.internal.Lambda
import pb.Unit

class DisasterScreen6_1_5_1_1_1(
    private val createForm: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit {
        F_2.a(
            constrainAs.c(),
            constrainAs.d().c(),
            0.0f,
            0.0f,
            6,
            null
        )
        w_2.a(
            constrainAs.a(),
            createForm.e(),
            0.0f,
            0.0f,
            6,
            null
        )
        return Unit.INSTANCE
    }
}

/*
 * Makes the same three calls as DisasterScreen6_1_4_3_1: F_2.a on e() with d().d(), w_2.a on a()
 * with d().b(), and F_2.a on c() with d().c(). ConstraintLayout5 pairs this object with createForm
 * and the form's background modifier.
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.F_2
import P1.w_2
import kotlin.jvm.internal.Lambda
import pb.Unit

object DisasterScreen6_1_5_1_3 : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit {
        F_2.a(
            constrainAs.e(),
            constrainAs.d().d(),
            0.0f,
            0.0f,
            6,
            null
        )
        w_2.a(
            constrainAs.a(),
            constrainAs.d().b(),
            0.0f,
            0.0f,
            6,
            null
        )
        F_2.a(
            constrainAs.c(),
            constrainAs.d().c(),
            0.0f,
            0.0f,
            6,
            null
        )
        return Unit.INSTANCE
    }
}

/*
 * A stateless ConstrainScope callback, declared as a Kotlin object so one instance serves every
 * caller. It makes three calls: F_2.a on the scope's e() with d().d(), w_2.a on a() with d().b(),
 * and F_2.a on c() with d().c(). Each call passes zero for both floats plus 6 and null.
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.F_2
import P1.w_2
import kotlin.jvm.internal.Lambda
import pb.Unit

object DisasterScreen6_1_4_3_1 : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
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

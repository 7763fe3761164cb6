/*
 * A semantics callback. Its only work is to pass the receiver and the captured measurer to E_2.a.
 */
package com.eldavel.ui

import Db.Function1
import P1.E_2
import P1.Measurer
import kotlin.jvm.internal.Lambda
import pb.Unit
import y1.SemanticsPropertyReceiver

class DisasterScreen6_1_5_ConstraintLayout4(
    private val measurer: Measurer
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver): Unit {
        E_2.a(scope, measurer)
        return Unit.INSTANCE
    }
}

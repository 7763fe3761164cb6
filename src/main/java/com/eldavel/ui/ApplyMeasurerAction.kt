/*
 * Adapts a Measurer into a function that passes each semantics receiver, together with that
 * measurer, to P1.E_2.a.
 */
package com.eldavel.ui

import Db.Function1
import P1.Measurer
import y1.SemanticsPropertyReceiver

class ApplyMeasurerAction(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        P1.E_2.a(scope, measurer)
    }
}

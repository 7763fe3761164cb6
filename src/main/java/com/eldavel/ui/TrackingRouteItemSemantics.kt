/*
 * Fills the row's semantics by forwarding the receiver and the row's Measurer to E_2.a; nothing
 * else happens here.
 */
package com.eldavel.ui

import P1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer

internal class TrackingRouteItemSemantics(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        E_2.a(semantics, measurer)
    }
}

/*
 * Composable content body that writes Unit into contentTracker, the same state
 * ConstraintMeasurePolicy.measure reads. If the low two bits of changed equal 2 and composer.x()
 * returns true, it calls composer.D() and returns before touching any state.
 */
package com.eldavel.ui

import H0.Composer
import H0.ComposerKt
import H0.MutableState
import P1.B_2
import P1.ConstraintLayoutScope
import Pb.Channel
import com.eldavel.entity.DetailTracking

fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    channel: Channel<B_2>,
    start: MutableState<B_2?>,
    end: MutableState<B_2?>,
    activity: DetailTrackingActivity,
    detailDelegate: MutableState<DetailTracking?>,
    composer: Composer,
    changed: Int
) {
    // Example: changed = 6 gives 6 and 3 = 2, so the exit then depends only on composer.x().
    // Changed = 7 gives 3, so this branch is never taken.
    if ((changed and 3) == 2 && composer.x()) {
        composer.D()
        return
    }
    if (ComposerKt.H()) {
        ComposerKt.Q(
            -74958949,
            changed,
            -1,
            "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
        )
    }
    contentTracker.value = Unit
    throw NullPointerException()
}

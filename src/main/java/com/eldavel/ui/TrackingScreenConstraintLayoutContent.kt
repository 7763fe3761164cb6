/*
 * Two-argument content lambda holding the constraint scope, the snapshot channel, the start and
 * end constraint states, the activity and the tracking delegates it was built with. On each call
 * it first checks the changed bitmask for a skip.
 */
package com.eldavel.ui

import H0.H1_2
import H0.n_2
import H0.w0_2
import P1.B_2
import P1.l_2
import Pb.d_2
import com.eldavel.presentation.TrackingMode
import kotlin.jvm.internal.Lambda
import t1.z0_2

class TrackingScreenConstraintLayoutContent(
    private val contentTracker: w0_2<Unit>,
    private val compositionSource: z0_2<*>,
    private val scope: l_2,
    private val channel: d_2<B_2>,
    private val start: w0_2<B_2?>,
    private val end: w0_2<B_2?>,
    private val activity: TrackingActivity,
    private val trackingModeDelegate: w0_2<TrackingMode>,
    private val submitDelegate: w0_2<Boolean>,
    private val openAlertDialogDelegate: w0_2<Boolean>,
    private val trackingUiDelegate: H1_2<TrackingUi>
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changed: Int): Unit {
        // Skip only when changed masked by 3 equals 2 and composer.x() is true, so changed 0 or 1
        // always proceeds.
        if ((changed and 3) == 2 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // contentTracker receives Unit on every call that is not skipped.
            contentTracker.setValue(Unit)
            throw NullPointerException()
        }
    }
}

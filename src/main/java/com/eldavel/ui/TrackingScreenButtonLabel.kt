/*
 * Label content for the tracking screen's text button. It picks the start label while the mode is
 * Idle and the stop text in any other mode, then passes the string to r1_2.b with a fixed
 * L1.k_2.b.d() argument.
 */
package com.eldavel.ui

import H0.n_2
import H0.w0_2
import com.eldavel.R
import com.eldavel.presentation.TrackingMode
import h0.b0_2
import kotlin.jvm.internal.Lambda
import v0.r1_2
import w1.k_2

internal class TrackingScreenButtonLabel(
    private val trackingModeDelegate: w0_2<TrackingMode>
) : Lambda<Unit>(3), (b0_2, n_2, Int) -> Unit {
    override fun invoke(textButtonScope: b0_2, composer: n_2, changed: Int): Unit {
        // The body is skipped only when changed masked by 81 equals 16 and composer.x() returns
        // true. For example, changed 0 gives 0 under the mask, so the body always runs.
        if ((changed and 81) == 16 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    1832936261,
                    changed,
                    -1,
                    "com.eldavel.ui.TrackingActivity.TrackingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TrackingActivity.kt:399)"
                )
            }
            // text2 is assigned on both branches, so it is always set before it reaches r1_2.b.
            val text2: String
            if (TrackingActivity.trackingMode(trackingModeDelegate) == TrackingMode.Idle) {
                // Each branch sits between its own composer.g key and composer.R, so the two
                // string lookups are bracketed under different keys.
                composer.g(-1542981212)
                text2 = k_2.a(R.string.button_labels_start, composer, 6)
                composer.R()
            } else {
                composer.g(-1542981131)
                text2 = k_2.a(R.string.usage_description_stop, composer, 6)
                composer.R()
            }
            r1_2.b(
                text2,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                L1.k_2.b.d(),
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                100663296,
                0,
                130814
            )
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    }
}

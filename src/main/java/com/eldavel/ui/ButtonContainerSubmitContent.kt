/*
 * Three-argument content lambda for the submit button. It reads the changed bitmask to decide
 * whether to skip. Otherwise it calls d_2.d with the isSubmitting flag and a shared lambda, and
 * adds the button_submit text only while isSubmitting is false.
 */
package com.eldavel.ui

import H0.n_2
import M1.y_2
import a0.d_2
import com.eldavel.R
import h0.b0_2
import kotlin.jvm.internal.Lambda
import v0.r1_2
import w1.k_2

internal class ButtonContainerSubmitContent(
    private val isSubmitting: Boolean
) : Lambda<Unit>(3), (b0_2, n_2, Int) -> Unit {
    override fun invoke(buttonScope: b0_2, composer: n_2, changed: Int): Unit {
        var bits: Int = changed
        // When the bits under mask 14 say nothing about buttonScope, bit 4 or bit 2 is set from
        // composer.U(buttonScope). For example, changed 0 with U returning false gives bits 2.
        if ((bits and 14) == 0) {
            bits = bits or (if (composer.U(buttonScope)) 4 else 2)
        }
        // Skipping happens only when the bits under mask 91 equal 18 and composer.x() is true.
        // With bits 2 the masked value is 2, so the body runs.
        if ((bits and 91) == 18 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    1524596321,
                    bits,
                    -1,
                    "com.eldavel.ui.TrackingActivity.ButtonContainerSection.<anonymous>.<anonymous>.<anonymous> (TrackingActivity.kt:660)"
                )
            }
            // (bits and 14) passes on only the buttonScope bits worked out above, combined with
            // the constant 0x180000.
            d_2.d(
                buttonScope,
                isSubmitting,
                null,
                null,
                null,
                null,
                `ComposableSingletons$TrackingActivityKt`.`lambda-5`,
                composer,
                (bits and 14) or 0x180000,
                30
            )
            // While isSubmitting is true, r1_2.b is never called, and the button_submit string is
            // looked up through k_2.a only on this branch.
            if (!(isSubmitting)) {
                r1_2.b(
                    k_2.a(R.string.button_submit, composer, 6),
                    null,
                    0L,
                    y_2.f(16),
                    null,
                    F1.q_2.b.b(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    131030
                )
            }
            // The H() check is repeated so that P() is paired with the Q() call made at the start
            // of this branch.
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    }
}

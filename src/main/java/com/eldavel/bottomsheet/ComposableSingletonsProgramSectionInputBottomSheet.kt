/*
 * Holds one lambda with a b0_2 receiver. It upper-cases the k_2.a(2131951748, …) string and draws
 * it with L0_2.b at y_2.f(16), with y_2.f(1) in a later slot. getLambda_1 returns the stored
 * instance.
 */
package com.eldavel.bottomsheet

import E0.L0_2
import H0.n_2
import H0.q_2
import M1.y_2
import P0.c_2
import h0.b0_2
import java.util.Locale
import w1.k_2

// Shared composable lambdas used by ProgramSectionInputBottomSheet.
object `ComposableSingletons$ProgramSectionInputBottomSheetKt` {
    @JvmField
    var lambda_1: (b0_2, n_2, Int) -> Any? = c_2.c(-2034604392, false, { buttonScope: b0_2, composer: n_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -2034604392, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$ProgramSectionInputBottomSheetKt.lambda-1.<anonymous> (ProgramSectionInputBottomSheet.kt:153)"
                )
            }
            // Locale.ROOT keeps the upper-casing independent of the device locale. A Turkish
            // locale, for example, would otherwise turn a lowercase i into a dotted capital.
            val label = k_2.a(2131951748, composer, 6).uppercase(Locale.ROOT)
            L0_2.b(
                label, null, 0L, y_2.f(16), null, F1.q_2.b.b(), null, y_2.f(1), null, null, 0L, 0, false, 0, 0, null,
                null, composer, 12782592, 0, 130902
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    internal fun getLambda_1(): (b0_2, n_2, Int) -> Any? = lambda_1
}

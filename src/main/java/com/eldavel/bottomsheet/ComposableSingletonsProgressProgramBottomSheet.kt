/*
 * Two stored lambdas for the progress sheet. lambda_1 passes m_2.a(a_2.c_2.a) to s0_2.b. lambda_2,
 * with a b0_2 receiver, draws a k_2.a(2131951694, …) string upper-cased with Locale.ROOT at
 * y_2.f(16) and the F1.q_2.b.b() weight. Both run a skip test first, and both bracket their body
 * with q_2.Q and q_2.P when q_2.H() is true.
 */
package com.eldavel.bottomsheet

import A0.m_2
import H0.n_2
import H0.q_2
import M1.y_2
import P0.c_2
import h0.b0_2
import java.util.Locale
import v0.r1_2
import v0.s0_2
import w0.a_2
import w1.k_2

// Shared composable lambdas used by ProgressProgramBottomSheet.
object `ComposableSingletons$ProgressProgramBottomSheetKt` {
    @JvmField
    var lambda_1: (n_2, Int) -> Any? = c_2.c(848968089, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    848968089, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$ProgressProgramBottomSheetKt.lambda-1.<anonymous> (ProgressProgramBottomSheet.kt:114)"
                )
            }
            // These are the same call and flags as lambda_3 of the route sheet, so both sheets
            // pass identical arguments here.
            s0_2.b(m_2.a(a_2.c_2.a), null, null, 0L, composer, 48, 12)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    @JvmField
    var lambda_2: (b0_2, n_2, Int) -> Any? = c_2.c(-1022705239, false, { buttonScope: b0_2, composer: n_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -1022705239, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$ProgressProgramBottomSheetKt.lambda-2.<anonymous> (ProgressProgramBottomSheet.kt:151)"
                )
            }
            val label = k_2.a(2131951694, composer, 6).uppercase(Locale.ROOT)
            val fontWeight = F1.q_2.b.b()
            r1_2.b(
                label, null, 0L, y_2.f(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                199680, 0, 131030
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    internal fun getLambda_1(): (n_2, Int) -> Any? = lambda_1

    internal fun getLambda_2(): (b0_2, n_2, Int) -> Any? = lambda_2
}

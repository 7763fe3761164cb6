/*
 * Keeps one lambda, built once by c_2.c under key -1314616077. When its skip test fails, it draws
 * the fixed text "+60" at y_2.f(16), with color A0_2.b.a() and the F1.q_2.b.b() weight.
 * getLambda_1 returns that same stored instance.
 */
package com.eldavel.bottomsheet

import H0.n_2
import H0.q_2
import M1.y_2
import P0.c_2
import b1.A0_2
import v0.r1_2

// Shared composable lambdas used by ProfileInputBottomSheet.
object `ComposableSingletons$ProfileInputBottomSheetKt` {
    @JvmField
    var lambda_1: (n_2, Int) -> Any? = c_2.c(-1314616077, false, { composer: n_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            // Q and P run only when q_2.H() is true, and they bracket the body. Q gets the same
            // key that was given to c_2.c, plus a label string.
            if (q_2.H()) {
                q_2.Q(
                    -1314616077, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$ProfileInputBottomSheetKt.lambda-1.<anonymous> (ProfileInputBottomSheet.kt:220)"
                )
            }
            val fontWeight = F1.q_2.b.b()
            r1_2.b(
                "+60", null, A0_2.b.a(), y_2.f(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200070, 0, 131026
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    internal fun getLambda_1(): (n_2, Int) -> Any? = lambda_1
}

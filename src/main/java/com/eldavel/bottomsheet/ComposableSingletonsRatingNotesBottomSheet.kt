/*
 * Two stored lambdas for the rating-notes sheet. lambda_1 passes a k_2.a(2131951921, …) string to
 * r1_2.b with every other slot at its default. lambda_2 passes A0.p_2.a(a_2.c_2.a) to s0_2.b with
 * the literal "remove" and the color A0_2.b.h(). Each lambda skips its body when changed and 0xb
 * equals 2 and composer.x() is true.
 */
package com.eldavel.bottomsheet

import H0.n_2
import H0.q_2
import P0.c_2
import b1.A0_2
import v0.r1_2
import v0.s0_2
import w0.a_2
import w1.k_2

// Shared composable lambdas used by RatingNotesBottomSheet.
object `ComposableSingletons$RatingNotesBottomSheetKt` {
    @JvmField
    var lambda_1: (n_2, Int) -> Any? = c_2.c(-1398810890, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -1398810890, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$RatingNotesBottomSheetKt.lambda-1.<anonymous> (RatingNotesBottomSheet.kt:203)"
                )
            }
            // The zero flags and the trailing 131070 match lambda_1 of the route sheet, so both
            // pass the same defaults to r1_2.b.
            r1_2.b(
                k_2.a(2131951921, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    @JvmField
    var lambda_2: (n_2, Int) -> Any? = c_2.c(2120595344, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    2120595344, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$RatingNotesBottomSheetKt.lambda-2.<anonymous> (RatingNotesBottomSheet.kt:323)"
                )
            }
            // "remove" is a fixed literal and is not read through k_2.a like the other strings, so
            // it does not vary with the loaded resources.
            s0_2.b(A0.p_2.a(a_2.c_2.a), "remove", null, A0_2.b.h(), composer, 3120, 4)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    internal fun getLambda_1(): (n_2, Int) -> Any? = lambda_1

    internal fun getLambda_2(): (n_2, Int) -> Any? = lambda_2
}

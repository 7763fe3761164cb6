/*
 * Holds two p_2 lambda properties, each created once by c_2.c with its own key and an inline body.
 * When the skip test on changed and composer.x() fails, the body calls a0_2.b between an
 * H()-guarded Q(...) call with the same key and an H()-guarded P() call.
 */
package com.eldavel.ui

import Db.p_2
import E0.a0_2
import H0.n_2
import H0.q_2
import P0.c_2
import h1.d_2
import w0.a_2
import w1.l_2

/** Cached composable lambdas used by DetailTrackingClaimActivity. */
object `ComposableSingletons$DetailTrackingClaimActivityKt` {
    internal val lambda_1: p_2 = c_2.c(-1433817979, false, { composer: n_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -1433817979, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailTrackingClaimActivityKt.lambda-1.<anonymous> (DetailTrackingClaimActivity.kt:124)"
                )
            }
            a0_2.b(l_2.b(d_2.k, 2131231304, composer, 56), null, null, 0L, composer, 48, 12)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
    internal val lambda_2: p_2 = c_2.c(1124107419, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    1124107419, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailTrackingClaimActivityKt.lambda-2.<anonymous> (DetailTrackingClaimActivity.kt:142)"
                )
            }
            // This builds its first argument the same way as lambda_2 of the DetailTracking
            // object, with A0.W.a applied to a_2.c_2.a. However, it calls a0_2.b and passes null
            // as the second argument.
            a0_2.b(A0.W.a(a_2.c_2.a), null, null, 0L, composer, 48, 12)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
}

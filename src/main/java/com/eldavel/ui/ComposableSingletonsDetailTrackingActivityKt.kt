/*
 * Holds three p_2 lambda properties, each created once by c_2.c from a distinct key and an inline
 * body that calls s0_2.b. Every body follows the same order. If the test on changed and
 * composer.x() passes, only composer.D() runs. Otherwise the body makes an H()-guarded Q(...) call
 * with the same key, then calls s0_2.b, then makes an H()-guarded P() call.
 */
package com.eldavel.ui

import Db.p_2
import H0.n_2
import H0.q_2
import P0.c_2
import h1.d_2
import v0.s0_2
import w0.a_2
import w1.l_2

/** Cached composable lambdas used by DetailTrackingActivity. */
object `ComposableSingletons$DetailTrackingActivityKt` {
    internal val lambda_1: p_2 = c_2.c(-921850227, false, { composer: n_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -921850227, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailTrackingActivityKt.lambda-1.<anonymous> (DetailTrackingActivity.kt:520)"
                )
            }
            // The second argument here is a fixed string, as it is in the two bodies below
            // ("share" and "delete").
            s0_2.b(l_2.b(d_2.k, 2131231304, composer, 56), "back button", null, 0L, composer, 48, 12)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
    internal val lambda_2: p_2 = c_2.c(1133689348, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    1133689348, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailTrackingActivityKt.lambda-2.<anonymous> (DetailTrackingActivity.kt:537)"
                )
            }
            s0_2.b(A0.W.a(a_2.c_2.a), "share", null, 0L, composer, 48, 12)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
    internal val lambda_3: p_2 = c_2.c(-1154244312, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -1154244312, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailTrackingActivityKt.lambda-3.<anonymous> (DetailTrackingActivity.kt:551)"
                )
            }
            // Only this body passes a non-zero fourth argument, read through w1.c_2.a with
            // composer. Its last argument is 4, whereas its two siblings pass 12.
            s0_2.b(z0.l_2.a(a_2.b_2.a), "delete", null, w1.c_2.a(2131100542, composer, 6), composer, 48, 4)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
}

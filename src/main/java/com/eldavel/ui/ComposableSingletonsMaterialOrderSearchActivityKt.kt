/*
 * Holds one lambda for MaterialOrderSearchActivity, wrapped by P0.c_2.c with key -1155430131. It
 * passes l_2.b(d_2.k, 2131231304, composer, 56) to s0_2.b unless the flag test with composer.x()
 * leads to composer.D().
 */
package com.eldavel.ui

import H0.n_2
import h1.d_2
import v0.s0_2
import w1.l_2

// Composable lambdas shared by MaterialOrderSearchActivity
internal object `ComposableSingletons$MaterialOrderSearchActivityKt` {

    internal val lambda_1: Function2<*, *, *> = P0.c_2.c(
        -1155430131, false,
        { composer: n_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        -1155430131, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MaterialOrderSearchActivityKt.lambda-1.<anonymous> (MaterialOrderSearchActivity.kt:189)"
                    )
                }
                // The same l_2.b argument and trailing 48, 12 appear in lambda_3 of the
                // MofStatisticActivity object.
                s0_2.b(l_2.b(d_2.k, 2131231304, composer, 56), null, null, 0L, composer, 48, 12)
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )
}

/*
 * Holds two lambdas for MobileLoginActivity, each wrapped by P0.c_2.c with its own key, that draw
 * one L0_2.b text at y_2.f(20) with weight F1.q_2.b.d(). They differ in the source of the text and
 * of the third argument: lambda_1 reads the text through k_2.a and uses A0_2.b.a(), while lambda_2
 * passes a fixed address string and a value from c_2.a. Both call composer.D() instead of their
 * body when (changed and 0xb) == 2 and composer.x() holds.
 */
package com.eldavel.ui

import E0.L0_2
import H0.n_2
import M1.y_2
import b1.A0_2
import w1.c_2
import w1.k_2

// Composable lambdas shared by MobileLoginActivity
internal object `ComposableSingletons$MobileLoginActivityKt` {

    internal val lambda_1: Function2<*, *, *> = P0.c_2.c(
        -1005596149, false,
        { composer: n_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        -1005596149, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MobileLoginActivityKt.lambda-1.<anonymous> (MobileLoginActivity.kt:120)"
                    )
                }
                // The text comes from k_2.a with id 2131952795, so it follows whatever that lookup
                // returns on each run of the body.
                val text = k_2.a(2131952795, composer, 6)
                val fontSize = y_2.f(20)
                val fontWeight = F1.q_2.b.d()
                L0_2.b(
                    text, null, A0_2.b.a(), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131026
                )
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )

    internal val lambda_2: Function2<*, *, *> = P0.c_2.c(
        -1647024793, false,
        { composer: n_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        -1647024793, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MobileLoginActivityKt.lambda-2.<anonymous> (MobileLoginActivity.kt:131)"
                    )
                }
                val fontSize = y_2.f(20)
                val fontWeight = F1.q_2.b.d()
                L0_2.b(
                    "email@example.com", null, c_2.a(2131100529, composer, 6), fontSize, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
                )
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )
}

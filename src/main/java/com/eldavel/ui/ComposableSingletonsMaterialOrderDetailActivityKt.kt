/*
 * Holds seven lambdas for MaterialOrderDetailActivity, each built once when the object is first
 * used and wrapped by P0.c_2.c together with a fixed integer key and false. Lambdas 1 and 2 take
 * their bodies from separate INSTANCE objects, while 3 to 7 are written inline and share one
 * shape: a test on the changed flags and composer.x() chooses between composer.D() and the body,
 * and the body is bracketed by H0.q_2.Q and H0.q_2.P, both guarded by H0.q_2.H(). Lambdas 3 and 4
 * take only composer and flags, while 5, 6 and 7 also receive a b0_2 row scope.
 */
package com.eldavel.ui

import H0.n_2
import L1.j_2
import M1.i_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.ui.e_2
import h0.a0_2
import h0.b0_2
import v0.r1_2
import v0.s0_2
import w0.a_2
import w1.c_2
import w1.k_2

// Composable lambdas shared by MaterialOrderDetailActivity
internal object `ComposableSingletons$MaterialOrderDetailActivityKt` {

    /**
     * lambda_1 and lambda_2 expose whatever body their INSTANCE objects define, so only the key
     * and the false flag are set here.
     */
    internal val lambda_1: Function2<*, *, *> = P0.c_2.c(
        1245067867, false,
        `ComposableSingletons$MaterialOrderDetailActivityKt$1`.INSTANCE
    )

    internal val lambda_2: Function2<*, *, *> = P0.c_2.c(
        -678358645, false,
        `ComposableSingletons$MaterialOrderDetailActivityKt$2`.INSTANCE
    )

    internal val lambda_3: Function2<*, *, *> = P0.c_2.c(
        -1042314942, false,
        { composer: n_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.x()) {
                // Reached only when (changed and 0xb) == 2 and composer.x() returns true. That
                // needs bit 1 set and bits 0 and 3 clear: changed = 2 gives 2, but changed = 3
                // gives 3 and runs the body.
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    // The first argument equals the key given to P0.c_2.c above, and the label
                    // names this lambda and its source position, so keep the two in step if the
                    // key changes.
                    H0.q_2.Q(
                        -1042314942, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MaterialOrderDetailActivityKt.lambda-3.<anonymous> (MaterialOrderDetailActivity.kt:566)"
                    )
                }
                // Unlike lambda_4, this call passes 0L in the fourth slot and 12 as the last
                // argument.
                s0_2.b(A0.W.a(a_2.c_2.a), null, null, 0L, composer, 48, 12)
                if (H0.q_2.H()) {
                    // This call is guarded by the same H() test as the Q call above, so the two
                    // run or are left out together whenever H() answers the same both times.
                    H0.q_2.P()
                }
            }
        }
    )

    internal val lambda_4: Function2<*, *, *> = P0.c_2.c(
        1166809539, false,
        { composer: n_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        1166809539, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MaterialOrderDetailActivityKt.lambda-4.<anonymous> (MaterialOrderDetailActivity.kt:581)"
                    )
                }
                // This call fills the fourth slot with c_2.a(2131100549, ...) instead of 0L and
                // ends with 4 rather than 12. lambda_7 uses the same c_2.a value as its tint.
                s0_2.b(A0.p_2.a(a_2.c_2.a), null, null, c_2.a(2131100549, composer, 6), composer, 48, 4)
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )

    internal val lambda_5: Function3<*, *, *, *> = P0.c_2.c(
        1044831327, false,
        { rowScope: b0_2, composer: n_2, changed: Int ->
            var dirty = changed
            // If the caller left bits 1 to 3 of the flags at zero, the row scope is folded in: 4
            // when composer.U(rowScope) is true, else 2.
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (composer.U(rowScope)) 4 else 2
            }
            // Example: changed = 16 with U false gives dirty = 18, and 18 and 0x5b = 18, so the
            // outcome rests on composer.x(). changed = 0 gives dirty = 2, and the body always
            // runs.
            if ((dirty and 0x5b) == 18 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        1044831327, dirty, -1,
                        "com.eldavel.ui.ComposableSingletons\$MaterialOrderDetailActivityKt.lambda-5.<anonymous> (MaterialOrderDetailActivity.kt:623)"
                    )
                }
                // The modifier is built from rowScope with weight 1.0f over s_2.h(e_2.a_5, ...)
                // and ends with 130556. lambda_6 matches this call except for its key and the id
                // given to k_2.a.
                r1_2.b(
                    k_2.a(2131951763, composer, 6),
                    a0_2.a(rowScope, s_2.h(e_2.a_5, 0.0f, 1, null), 1.0f, false, 2, null), 0L, 0L, null,
                    null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556
                )
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )

    internal val lambda_6: Function3<*, *, *, *> = P0.c_2.c(
        8003105, false,
        { rowScope: b0_2, composer: n_2, changed: Int ->
            var dirty = changed
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (composer.U(rowScope)) 4 else 2
            }
            if ((dirty and 0x5b) == 18 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        8003105, dirty, -1,
                        "com.eldavel.ui.ComposableSingletons\$MaterialOrderDetailActivityKt.lambda-6.<anonymous> (MaterialOrderDetailActivity.kt:645)"
                    )
                }
                r1_2.b(
                    k_2.a(2131951719, composer, 6), a0_2.a(rowScope, s_2.h(e_2.a_5, 0.0f, 1, null), 1.0f, false, 2, null),
                    0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    130556
                )
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )

    internal val lambda_7: Function3<*, *, *, *> = P0.c_2.c(
        737530952, false,
        { rowScope: b0_2, composer: n_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.x()) {
                // Reached when (changed and 0x51) == 16 and composer.x() is true. This lambda
                // never calls composer.U(rowScope), so rowScope plays no part in the choice.
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        737530952, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MaterialOrderDetailActivityKt.lambda-7.<anonymous> (MaterialOrderDetailActivity.kt:669)"
                    )
                }
                val icon = A0.O_2.a(a_2.c_2.a)
                val tint = c_2.a(2131100549, composer, 6)
                // The icon gets the description "receipt" and a p_2.m modifier with i_2.h(10f) in
                // its third position, set between it and the text that follows.
                s0_2.b(icon, "receipt", p_2.m(e_2.a_5, 0.0f, 0.0f, i_2.h(10f), 0.0f, 11, null), tint, composer, 432, 0)
                // No modifier is passed here (null), and the last argument is 130558 instead of
                // the 130556 used by lambda_5 and lambda_6, which do pass one.
                r1_2.b(
                    k_2.a(2131951780, composer, 6), null, 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 130558
                )
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )
}

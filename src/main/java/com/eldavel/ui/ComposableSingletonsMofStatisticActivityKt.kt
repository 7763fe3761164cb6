/*
 * Holds three lambdas for MofStatisticActivity, each wrapped by P0.c_2.c with a fixed key.
 * lambda_1 and lambda_2 take a d_2 item scope along with composer and flags and test mask 0x51
 * against 16, while lambda_3 takes only composer and flags and tests 0xb against 2. lambda_1 draws
 * a single X_2.a element. lambda_2 builds a node step by step through the composer and an M1_2
 * updater, then places an image and StatisticKt.EmptyList inside it. lambda_3 repeats the s0_2.b
 * call used by the search screen.
 */
package com.eldavel.ui

import H0.M1_2
import H0.k_2
import H0.n_2
import M1.i_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.ui.e_2
import c0.D_2
import com.eldavel.ui.compose.StatisticKt
import h0.m_2
import i0.d_2
import t1.g_2
import v0.X_2
import v0.s0_2
import w1.c_2
import w1.l_2

// Composable lambdas shared by MofStatisticActivity
internal object `ComposableSingletons$MofStatisticActivityKt` {

    internal val lambda_1: Function3<*, *, *, *> = P0.c_2.c(
        -2104032915, false,
        { itemScope: d_2, composer: n_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        -2104032915, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MofStatisticActivityKt.lambda-1.<anonymous> (MofStatisticActivity.kt:241)"
                    )
                }
                val modifier = s_2.h(e_2.a_5, 0.0f, 1, null)
                // spacing feeds both the i_2.h value in the third position of p_2.m and the fourth
                // argument of X_2.a, so changing it moves both together. The 10f next to it is
                // separate.
                val spacing = 20f
                X_2.a(
                    p_2.m(modifier, 0.0f, 0.0f, i_2.h(spacing), i_2.h(10f), 3, null), c_2.a(2131100521, composer, 6),
                    i_2.h(1f), i_2.h(spacing), composer, 3462, 0
                )
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )

    internal val lambda_2: Function3<*, *, *, *> = P0.c_2.c(
        -1044088859, false,
        { itemScope: d_2, composer: n_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        -1044088859, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MofStatisticActivityKt.lambda-2.<anonymous> (MofStatisticActivity.kt:294)"
                    )
                }
                val modifier = s_2.h(e_2.a_5, 0.0f, 1, null)
                // The measure policy, key hash, local map and materialized modifier are gathered
                // first so the M1_2.c calls below can write them. Each M1_2.c pairs one of these
                // values with a getter on uiNode (g_2.P).
                val measurePolicy = h0.i_2.a(h0.b_2.a.b(), U0.c_2.a.g(), composer, 54)
                val compositeKeyHash = k_2.a(composer, 0)
                val localMap = composer.G()
                val materialized = androidx.compose.ui.c_2.e(composer, modifier)
                val uiNode = g_2.P
                val factory = uiNode.a()
                // k_2.c() runs only when composer.z() is not an H0.g_2. Otherwise control goes
                // straight on to composer.w().
                if (composer.z() !is H0.g_2<*>) {
                    k_2.c()
                }
                composer.w()
                // composer.q() picks the path: true hands the factory from uiNode.a() to
                // composer.e, and false calls composer.J(), leaving the factory unused.
                if (composer.q()) {
                    composer.e(factory)
                } else {
                    composer.J()
                }
                val updater = M1_2.a(composer)
                M1_2.c(updater, measurePolicy, uiNode.e())
                M1_2.c(updater, localMap, uiNode.g())
                val setCompositeKeyHash = uiNode.b()
                if (updater.q() || updater.h() != compositeKeyHash) {
                    updater.M(compositeKeyHash)
                    updater.I(compositeKeyHash, setCompositeKeyHash)
                }
                M1_2.c(updater, materialized, uiNode.f())
                // scope of the row's content
                val rowScope = m_2.a
                // The image and EmptyList calls sit between composer.w() and composer.S().
                // Children placed after S() would fall outside that bracket.
                D_2.b(l_2.b(h1.d_2.k, 2131231425, composer, 56), null, null, null, null, 0.0f, null, composer, 48, 124)
                // Both EmptyList text arguments come from k_2.a lookups, 2131953028 first and
                // 2131952471 second, and the call passes flags 0.
                StatisticKt.EmptyList(w1.k_2.a(2131953028, composer, 6), w1.k_2.a(2131952471, composer, 6), composer, 0)
                composer.S()
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )

    internal val lambda_3: Function2<*, *, *> = P0.c_2.c(
        -1227815723, false,
        { composer: n_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.x()) {
                composer.D()
            } else {
                if (H0.q_2.H()) {
                    H0.q_2.Q(
                        -1227815723, changed, -1,
                        "com.eldavel.ui.ComposableSingletons\$MofStatisticActivityKt.lambda-3.<anonymous> (MofStatisticActivity.kt:546)"
                    )
                }
                s0_2.b(l_2.b(h1.d_2.k, 2131231304, composer, 56), null, null, 0L, composer, 48, 12)
                if (H0.q_2.H()) {
                    H0.q_2.P()
                }
            }
        }
    )
}

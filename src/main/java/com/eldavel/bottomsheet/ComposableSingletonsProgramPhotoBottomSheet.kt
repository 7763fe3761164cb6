/*
 * Provides two stored lambdas for the photo sheet. lambda_1 takes a w_2 scope and a u3.b_2.b_3.c_2
 * state and writes one layout node by hand. It creates or reuses the node, writes the measure
 * policy, local map, key hash and modifier through an updater, and then places an indicator
 * colored A0_2.b.a() inside it. All of this happens between composer.w() and composer.S().
 * lambda_2 draws one line of k_2.a(2131951781, …) text at y_2.f(10). The getters hand back the
 * stored instances.
 */
package com.eldavel.bottomsheet

import E0.L0_2
import E0.l0_2
import H0.M1_2
import H0.n_2
import H0.q_2
import L1.u_2
import M1.y_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.e_2
import b1.A0_2
import h0.b0_2
import t1.g_2
import u3.w_2

// Shared composable lambdas used by ProgramPhotoBottomSheet.
object `ComposableSingletons$ProgramPhotoBottomSheetKt` {
    @JvmField
    var lambda_1: (w_2, u3.b_2.b_3.c_2, n_2, Int) -> Any? = P0.c_2.c(-577879837, false,
        { scope: w_2, state: u3.b_2.b_3.c_2, composer: n_2, changed: Int ->
            if ((changed and 0x281) == 128 && composer.x()) {
                composer.D()
            } else {
                if (q_2.H()) {
                    q_2.Q(
                        -577879837, changed, -1,
                        "com.eldavel.bottomsheet.ComposableSingletons\$ProgramPhotoBottomSheetKt.lambda-1.<anonymous> (ProgramPhotoBottomSheet.kt:143)"
                    )
                }
                val modifierCompanion = e_2.a_5
                val alignmentCompanion = U0.c_2.a
                // The measure policy is built from alignmentCompanion.o() and false. The same
                // companion later supplies e() for the indicator's placement.
                val measurePolicy = f_2.h(alignmentCompanion.o(), false)
                // The key hash is read before the node is written so it can be compared with the
                // updater's stored hash further down.
                val compositeKeyHash = H0.k_2.a(composer, 0)
                val localMap = composer.G()
                val materializedModifier = androidx.compose.ui.c_2.e(composer, modifierCompanion)
                val nodeCompanion = g_2.P
                val nodeFactory = nodeCompanion.a()
                // Emit the box layout node that holds the progress indicator.
                if (composer.z() !is H0.g_2) {
                    H0.k_2.c()
                }
                composer.w()
                // composer.q() decides between creating a fresh node from nodeFactory through e()
                // and reusing the current one through J().
                if (composer.q()) {
                    composer.e(nodeFactory)
                } else {
                    composer.J()
                }
                val updater = M1_2.a(composer)
                M1_2.c(updater, measurePolicy, nodeCompanion.e())
                M1_2.c(updater, localMap, nodeCompanion.g())
                val setKeyHash = nodeCompanion.b()
                // The hash is rewritten when updater.q() is true or the stored hash differs. For
                // example, a stored 5 against a compositeKeyHash of 7 runs both M and I, while
                // equal hashes on a reused node skip both calls.
                if (updater.q() || updater.h() != compositeKeyHash) {
                    updater.M(compositeKeyHash)
                    updater.I(compositeKeyHash, setKeyHash)
                }
                // The modifier is the last of the four updater writes, after the measure policy,
                // the locals and the key hash.
                M1_2.c(updater, materializedModifier, nodeCompanion.f())
                val boxScope: h0.e_2 = h_2.a
                val indicatorColor = A0_2.b.a()
                // The indicator is aligned through boxScope.h using alignment e(), with 0.0f and
                // 0L in its middle slots and flags 48 and 28.
                l0_2.b(boxScope.h(modifierCompanion, alignmentCompanion.e()), indicatorColor, 0.0f, 0L, 0, composer, 48, 28)
                composer.S()
                if (q_2.H()) {
                    q_2.P()
                }
            }
        })

    @JvmField
    var lambda_2: (b0_2, n_2, Int) -> Any? = P0.c_2.c(1796852108, false, { buttonScope: b0_2, composer: n_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    1796852108, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$ProgramPhotoBottomSheetKt.lambda-2.<anonymous> (ProgramPhotoBottomSheet.kt:188)"
                )
            }
            // The label comes from k_2.a(2131951781, composer, 6). It is drawn at y_2.f(10) with
            // the F1.q_2.b.b() weight, with u_2.a.b() and 1 in later slots.
            L0_2.b(
                w1.k_2.a(2131951781, composer, 6), null, 0L, y_2.f(10), null, F1.q_2.b.b(), null, 0L, null, null, 0L,
                u_2.a.b(), false, 1, 0, null, null, composer, 199680, 3120, 120790
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    internal fun getLambda_1(): (w_2, u3.b_2.b_3.c_2, n_2, Int) -> Any? = lambda_1

    internal fun getLambda_2(): (b0_2, n_2, Int) -> Any? = lambda_2
}

/*
 * Three stored lambdas for the route sheet, each built once by c_2.c under its own key, and each
 * running the same skip test before drawing. lambda_1 passes a k_2.a(2131951857, …) string to
 * r1_2.b and leaves every other slot at its default. lambda_2 hands s0_2.b the value
 * U_2.a(a_2.c_2.a) with a padded modifier. lambda_3 hands s0_2.b m_2.a(a_2.c_2.a) with no
 * modifier. getLambda_1 through getLambda_3 return the stored instances.
 */
package com.eldavel.bottomsheet

import A0.U_2
import A0.m_2
import H0.n_2
import H0.q_2
import M1.i_2
import P0.c_2
import androidx.compose.ui.e_2
import v0.r1_2
import v0.s0_2
import w0.a_2
import w1.k_2

// Shared composable lambdas used by ProgramRouteBottomSheet.
object `ComposableSingletons$ProgramRouteBottomSheetKt` {
    @JvmField
    var lambda_1: (n_2, Int) -> Any? = c_2.c(1137484502, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    1137484502, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$ProgramRouteBottomSheetKt.lambda-1.<anonymous> (ProgramRouteBottomSheet.kt:177)"
                )
            }
            r1_2.b(
                k_2.a(2131951857, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    @JvmField
    var lambda_2: (n_2, Int) -> Any? = c_2.c(-197889227, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -197889227, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$ProgramRouteBottomSheetKt.lambda-2.<anonymous> (ProgramRouteBottomSheet.kt:167)"
                )
            }
            // The modifier from p_2.m gets i_2.h(10) in its first slot and 0.0f in the other
            // three, so only that one side is padded.
            s0_2.b(
                U_2.a(a_2.c_2.a), null,
                androidx.compose.foundation.layout.p_2.m(e_2.a_5, i_2.h(10), 0.0f, 0.0f, 0.0f, 14, null), 0L, composer,
                432, 8
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    @JvmField
    var lambda_3: (n_2, Int) -> Any? = c_2.c(-545338499, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -545338499, changed, -1,
                    "com.eldavel.bottomsheet.ComposableSingletons\$ProgramRouteBottomSheetKt.lambda-3.<anonymous> (ProgramRouteBottomSheet.kt:184)"
                )
            }
            // Unlike lambda_2, this call passes null in the modifier slot and uses flags 48 and
            // 12.
            s0_2.b(m_2.a(a_2.c_2.a), null, null, 0L, composer, 48, 12)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    internal fun getLambda_1(): (n_2, Int) -> Any? = lambda_1

    internal fun getLambda_2(): (n_2, Int) -> Any? = lambda_2

    internal fun getLambda_3(): (n_2, Int) -> Any? = lambda_3
}

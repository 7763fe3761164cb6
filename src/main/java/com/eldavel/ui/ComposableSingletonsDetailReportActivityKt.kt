/*
 * Holds nine lambda properties, each created once when the object initializes by passing a
 * distinct integer key, false and a body to c_2.c. The first two take their bodies from separate
 * INSTANCE objects. The other seven share one shape: a bit test on changed, together with
 * composer.x(), decides whether only composer.D() runs. Otherwise the body makes an H()-guarded
 * Q(...) call with the same key, then calls L0_2.b or a0_2.b, then makes an H()-guarded P() call.
 */
package com.eldavel.ui

import A0.J_2
import Db.p_2
import Db.q_2
import Db.r_2
import E0.L0_2
import E0.a0_2
import H0.n_2
import P0.c_2
import h0.b0_2
import h1.d_2
import w0.a_2
import w1.k_2
import w1.l_2
import z0.C_2
import z0.D_2

/** Cached composable lambdas used by DetailReportActivity. */
object `ComposableSingletons$DetailReportActivityKt` {
    /**
     * Only lambda_1 and lambda_2 take their bodies from the INSTANCE singletons of other classes,
     * and only lambda_1 is typed r_2 rather than q_2 or p_2.
     */
    internal val lambda_1: r_2 = c_2.c(-480840790, false, `ComposableSingletons$DetailReportActivityKt$1`.INSTANCE)
    internal val lambda_2: q_2 = c_2.c(1622239014, false, `ComposableSingletons$DetailReportActivityKt$2`.INSTANCE)
    internal val lambda_3: q_2 = c_2.c(1934106776, false, { buttonScope: b0_2, composer: n_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.x()) {
            // Worked example: changed = 0x10 gives 0x10 and 0x51 = 16, so this branch runs when
            // x() is also true. changed = 0x12 also masks to 16. changed = 0x11 masks to 0x11 = 17
            // and goes to the else branch.
            composer.D()
        } else {
            // Q(...) here and P() below each run only when H() returns true, and both use the same
            // key that was given to c_2.c.
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    1934106776, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailReportActivityKt.lambda-3.<anonymous> (DetailReportActivity.kt:365)"
                )
            }
            L0_2.b(
                k_2.a(2131951706, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    })
    /**
     * This has the same shape as lambda_3. Only the key, the integer given to k_2.a and the
     * location string differ.
     */
    internal val lambda_4: q_2 = c_2.c(-1199814473, false, { buttonScope: b0_2, composer: n_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    -1199814473, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailReportActivityKt.lambda-4.<anonymous> (DetailReportActivity.kt:738)"
                )
            }
            L0_2.b(
                k_2.a(2131951710, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    })
    /**
     * The p_2 bodies take only composer and changed, so the skip test uses mask 0xb and target 2.
     * changed = 6 passes because 6 and 0xb = 2. changed = 3 fails because it masks to 3.
     */
    internal val lambda_5: p_2 = c_2.c(-1463340715, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    -1463340715, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailReportActivityKt.lambda-5.<anonymous> (DetailReportActivity.kt:770)"
                )
            }
            // The first argument comes from l_2.b with d_2.k and an integer. The second is null
            // here, while lambda_8 and lambda_9 pass "like" and "dislike" in that slot.
            a0_2.b(l_2.b(d_2.k, 2131231304, composer, 56), null, null, 0L, composer, 48, 12)
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    })
    internal val lambda_6: p_2 = c_2.c(-520923649, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    -520923649, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailReportActivityKt.lambda-6.<anonymous> (DetailReportActivity.kt:790)"
                )
            }
            a0_2.b(J_2.a(a_2.c_2.a), null, null, 0L, composer, 48, 12)
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    })
    internal val lambda_7: p_2 = c_2.c(-946394840, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    -946394840, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailReportActivityKt.lambda-7.<anonymous> (DetailReportActivity.kt:808)"
                )
            }
            a0_2.b(A0.W.a(a_2.c_2.a), null, null, 0L, composer, 48, 12)
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    })
    internal val lambda_8: p_2 = c_2.c(1144808813, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    1144808813, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailReportActivityKt.lambda-8.<anonymous> (DetailReportActivity.kt:1071)"
                )
            }
            a0_2.b(D_2.a(a_2.b_2.a), "like", null, 0L, composer, 48, 12)
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    })
    internal val lambda_9: p_2 = c_2.c(-532569372, false, { composer: n_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.D()
        } else {
            if (H0.q_2.H()) {
                H0.q_2.Q(
                    -532569372, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DetailReportActivityKt.lambda-9.<anonymous> (DetailReportActivity.kt:1086)"
                )
            }
            a0_2.b(C_2.a(a_2.b_2.a), "dislike", null, 0L, composer, 48, 12)
            if (H0.q_2.H()) {
                H0.q_2.P()
            }
        }
    })
}

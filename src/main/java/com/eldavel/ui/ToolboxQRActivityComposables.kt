/*
 * Two fixed lambdas, each wrapped by P0.c_2.c with its own key, take only a composer and change
 * bits. Each either skips through composer.D() or emits one call between the H0.q_2.H()-guarded Q
 * and P calls.
 */
package com.eldavel.ui

import H0.n_2
import h1.d_2
import v0.r1_2
import v0.s0_2
import w1.l_2

object ToolboxQRActivityComposables {
   /**
    * Mask 0xb keeps bits 0, 1 and 3, so changed = 2 may skip while 3 runs the body. The r1_2.b
    * call passes only the value for id 2131952819, with every other argument left at null, 0 or
    * false.
    */
   internal val lambda_1: (n_2, Int) -> Unit = P0.c_2.c(-486425781, false, { composer: n_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.x()) {
        composer.D();
    } else {
        if (H0.q_2.H()) {
            H0.q_2.Q(-486425781, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$ToolboxQRActivityKt.lambda-1.<anonymous> (ToolboxQRActivity.kt:46)");
        }
        r1_2.b(w1.k_2.a(2131952819, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070);
        if (H0.q_2.H()) {
            H0.q_2.P();
        }
    }
});
   internal val lambda_2: (n_2, Int) -> Unit = P0.c_2.c(1853472109, false, { composer: n_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.x()) {
        composer.D();
    } else {
        if (H0.q_2.H()) {
            H0.q_2.Q(1853472109, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$ToolboxQRActivityKt.lambda-2.<anonymous> (ToolboxQRActivity.kt:49)");
        }
        s0_2.b(l_2.b(d_2.k, 2131231304, composer, 56), null, null, 0L, composer, 48, 12);
        if (H0.q_2.H()) {
            H0.q_2.P();
        }
    }
});
}

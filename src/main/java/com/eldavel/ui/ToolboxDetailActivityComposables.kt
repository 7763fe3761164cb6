/*
 * Six fixed lambdas, each wrapped by P0.c_2.c with its own integer key, emit parts of a screen
 * when given a composer of type n_2 and a change bit field. Each tests the bits and, if they and
 * composer.x() allow, calls composer.D() and emits nothing. Otherwise it emits its content between
 * H0.q_2.Q and H0.q_2.P, and both of those run only when H0.q_2.H() is true. lambda_3 builds a
 * layout node step by step.
 */
package com.eldavel.ui

import H0.M1_2
import H0.n_2
import M1.y_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.ui.e_2
import b1.A0_2
import h0.a0_2
import h0.b0_2
import h1.d_2
import u3.b_2
import u3.w_2
import v0.G0_2
import v0.r1_2
import v0.s0_2
import w1.l_2

object ToolboxDetailActivityComposables {
   /**
    * Mask 0x51 keeps bits 0, 4 and 6 of changed, and skipping needs bit 4 alone among them. For
    * example, changed = 16 may skip, while changed = 17 gives 17 and always runs the body.
    */
   internal val lambda_1: (b0_2, n_2, Int) -> Unit = P0.c_2.c(-2038845210, false, { scope: b0_2, composer: n_2, changed: Int ->
    // Skip when nothing changed since the last composition
    if ((changed and 0x51) == 16 && composer.x()) {
        composer.D();
    } else {
        if (H0.q_2.H()) {
            H0.q_2.Q(-2038845210, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$ToolboxDetailActivityKt.lambda-1.<anonymous> (ToolboxDetailActivity.kt:226)");
        }
        val text = w1.k_2.a(2131951700, composer, 6);
        val fontWeight = F1.q_2.b.b();
        r1_2.b(text, null, 0L, y_2.f(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                199680, 0, 131030);
        if (H0.q_2.H()) {
            H0.q_2.P();
        }
    }
});
   /**
    * Same path as lambda_1, with key 714093540 and id 2131951702 as the only differences.
    */
   internal val lambda_2: (b0_2, n_2, Int) -> Unit = P0.c_2.c(714093540, false, { scope: b0_2, composer: n_2, changed: Int ->
    if ((changed and 0x51) == 16 && composer.x()) {
        composer.D();
    } else {
        if (H0.q_2.H()) {
            H0.q_2.Q(714093540, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$ToolboxDetailActivityKt.lambda-2.<anonymous> (ToolboxDetailActivity.kt:256)");
        }
        val text = w1.k_2.a(2131951702, composer, 6);
        val fontWeight = F1.q_2.b.b();
        r1_2.b(text, null, 0L, y_2.f(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                199680, 0, 131030);
        if (H0.q_2.H()) {
            H0.q_2.P();
        }
    }
});
   /**
    * The w_2 and b_2.b_3.c_2 arguments are never read. Mask 0x281 keeps bits 0, 7 and 9, so
    * changed = 128 may skip, while 129 or 640 runs the body.
    */
   internal val lambda_3: (w_2, b_2.b_3.c_2, n_2, Int) -> Unit = P0.c_2.c(-695400391, false, { scope: w_2, state: b_2.b_3.c_2, composer: n_2, changed: Int ->
    if ((changed and 0x281) == 128 && composer.x()) {
        composer.D();
    } else {
        if (H0.q_2.H()) {
            H0.q_2.Q(-695400391, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$ToolboxDetailActivityKt.lambda-3.<anonymous> (ToolboxDetailActivity.kt:417)");
        }
        val modifier = e_2.a_5;
        val alignment = U0.c_2.a;
        val measurePolicy = f_2.h(alignment.o(), false);
        val compositeKeyHash = H0.k_2.a(composer, 0);
        val localMap = composer.G();
        val materialized = androidx.compose.ui.c_2.e(composer, modifier);
        val nodeCompanion = t1.g_2.P;
        val factory = nodeCompanion.a();
        // H0.k_2.c() is called when composer.z() is not an H0.g_2, before any node work.
        if (composer.z() !is H0.g_2) {
            H0.k_2.c();
        }
        // Create or reuse the box node, then apply its properties
        composer.w();
        // composer.q() chooses between composer.e(factory) and composer.J(); the updater below
        // writes the same values on either branch.
        if (composer.q()) {
            composer.e(factory);
        } else {
            composer.J();
        }
        val updater = M1_2.a(composer);
        M1_2.c(updater, measurePolicy, nodeCompanion.e());
        M1_2.c(updater, localMap, nodeCompanion.g());
        val setCompositeKeyHash = nodeCompanion.b();
        // The hash is written only when updater.q() is true or the stored hash differs, so a
        // reused node with an unchanged hash gets no write.
        if (updater.q() || updater.h() != compositeKeyHash) {
            updater.M(compositeKeyHash);
            updater.I(compositeKeyHash, setCompositeKeyHash);
        }
        M1_2.c(updater, materialized, nodeCompanion.f());
        val boxScope: h0.e_2 = h_2.a;
        val color = A0_2.b.a();
        G0_2.a(boxScope.h(modifier, alignment.e()), color, 0.0f, 0L, 0, composer, 48, 28);
        // The child call sits between composer.w() and this call.
        composer.S();
        if (H0.q_2.H()) {
            H0.q_2.P();
        }
    }
});
   /**
    * Mask 0xb keeps bits 0, 1 and 3, so changed = 2 may skip, while changed = 3 gives 3 and runs
    * the body.
    */
   internal val lambda_4: (n_2, Int) -> Unit = P0.c_2.c(-138481731, false, { composer: n_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.x()) {
        composer.D();
    } else {
        if (H0.q_2.H()) {
            H0.q_2.Q(-138481731, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$ToolboxDetailActivityKt.lambda-4.<anonymous> (ToolboxDetailActivity.kt:471)");
        }
        s0_2.b(l_2.b(d_2.k, 2131231304, composer, 56), null, null, 0L, composer, 48, 12);
        if (H0.q_2.H()) {
            H0.q_2.P();
        }
    }
});
   /**
    * If bits 1 to 3 of changed are clear, the result of composer.U(scope) adds 4 or 2. Then the
    * masked value must equal 18. For example, changed = 16 with U false gives 18 and may skip,
    * while U true gives 20, and 20 and 0x5b = 16, so the body runs.
    */
   internal val lambda_5: (b0_2, n_2, Int) -> Unit = P0.c_2.c(352635669, false, { scope: b0_2, composer: n_2, changed: Int ->
    var dirty = changed;
    if ((dirty and 0xe) == 0) {
        dirty = dirty or if (composer.U(scope)) 4 else 2;
    }
    if ((dirty and 0x5b) == 18 && composer.x()) {
        composer.D();
    } else {
        if (H0.q_2.H()) {
            H0.q_2.Q(352635669, dirty, -1,
                    "com.eldavel.ui.ComposableSingletons\$ToolboxDetailActivityKt.lambda-5.<anonymous> (ToolboxDetailActivity.kt:615)");
        }
        s0_2.b(y0.a_2.a(w0.a_2.a_3.b_2.a), "ringkasan", null, 0L, composer, 48, 12);
        val text = w1.k_2.a(2131952962, composer, 6);
        // The scope reaches layout here through a0_2.a with 1.0f and false, applied to s_2.h over
        // the base modifier.
        val modifier = a0_2.a(scope, s_2.h(e_2.a_5, 0.0f, 1, null), 1.0f, false, 2, null);
        val textAlign = L1.j_2.b.a();
        val fontWeight = F1.q_2.b.b();
        r1_2.b(text, modifier, 0L, y_2.f(16), null, fontWeight, null, y_2.f(2), null, L1.j_2.h(textAlign), 0L, 0, false, 0,
                0, null, null, composer, 12782592, 0, 130388);
        if (H0.q_2.H()) {
            H0.q_2.P();
        }
    }
});
   /**
    * Same path as lambda_4, but s0_2.b gets A0.W.a(w0.a_2.c_2.a).
    */
   internal val lambda_6: (n_2, Int) -> Unit = P0.c_2.c(-1733245537, false, { composer: n_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.x()) {
        composer.D();
    } else {
        if (H0.q_2.H()) {
            H0.q_2.Q(-1733245537, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$ToolboxDetailActivityKt.lambda-6.<anonymous> (ToolboxDetailActivity.kt:832)");
        }
        s0_2.b(A0.W.a(w0.a_2.c_2.a), null, null, 0L, composer, 48, 12);
        if (H0.q_2.H()) {
            H0.q_2.P();
        }
    }
});
}

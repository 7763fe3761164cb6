/*
 * Draws the filter button's content: first an icon with a null description and a modifier built
 * from 18f. After it comes the activity's filterDisplay text with font size 12, a weight and an
 * alignment from companions, and a modifier built from 10f. The text is read on each run, so it
 * shows whatever filterDisplay holds at that composition.
 */
package com.eldavel.ui

import A0.y_2
import M1.i_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.e_2
import kotlin.jvm.internal.Lambda

internal class MaterialOrderSearchActivityOnCreate1_2_1_4(private val activity: MaterialOrderSearchActivity) :
    Lambda<Unit>(3), Function3<h0.b0_2, Composer, Int, Unit> {

    override fun invoke(buttonScope: h0.b0_2, composer: Composer, `$composable`: Int) {
        // Skipping needs (flags and 81) equal to 16 while the composer is skipping; e.g. 16 or 18
        // give 16 and skip, 17 gives 17 and recomposes.
        if ((`$composable` and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    424793441,
                    `$composable`,
                    -1,
                    "com.eldavel.ui.MaterialOrderSearchActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MaterialOrderSearchActivity.kt:231)"
                )
            }

            val icon = y_2.a(w0.a_2.c_2.a)
            val modifierCompanion = e_2.a_5
            v0.s0_2.b(icon, null, s_2.t(modifierCompanion, i_2.h(18f)), 0L, composer, 432, 8)
            // The text is taken straight from the activity here, not passed in through
            // buttonScope.
            val text = activity.filterDisplay
            val textAlign = L1.k_2.b.d()
            val fontWeight = F1.q_2.b.b()
            val fontSize = M1.y_2.f(12)
            v0.r1_2.b(
                text,
                p_2.m(modifierCompanion, i_2.h(10f), 0.0f, 0.0f, 0.0f, 14, null),
                0L,
                fontSize,
                null,
                fontWeight,
                null,
                0L,
                textAlign,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                100863024,
                0,
                130772
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

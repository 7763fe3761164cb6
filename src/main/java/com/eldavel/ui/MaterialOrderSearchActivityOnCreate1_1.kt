/*
 * Builds one composable block for the activity. It passes two child lambdas bound to the same
 * activity, a background color and an elevation value to h_2.d. Start and end trace events
 * surround that call only while tracing is on. When nothing changed, the whole group is skipped
 * instead.
 */
package com.eldavel.ui

import M1.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import v0.h_2

internal class MaterialOrderSearchActivityOnCreate1_1(private val activity: MaterialOrderSearchActivity) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, `$composable`: Int) {
        // Skipping needs both (flags and 11) equal to 2 and the composer skipping; e.g. flags 2
        // while skipping go to skipToGroupEnd, while flags 3 give 3 and always recompose.
        if ((`$composable` and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -439104597,
                    `$composable`,
                    -1,
                    "com.eldavel.ui.MaterialOrderSearchActivity.onCreate.<anonymous>.<anonymous> (MaterialOrderSearchActivity.kt:155)"
                )
            }
            val elevation = i_2.h(4f)
            val backgroundColor = b1.A0_2.b.h()
            // Top app bar with a title and a navigation icon
            h_2.d(
                P0.c_2.b(composer, 1253001071, true, MaterialOrderSearchActivityOnCreate1_1_1(activity)),
                null,
                P0.c_2.b(composer, -509824655, true, MaterialOrderSearchActivityOnCreate1_1_2(activity)),
                null,
                backgroundColor,
                0L,
                elevation,
                composer,
                1597830,
                42
            )
            // The end event is raised only under the same tracing check as the start, so the pair
            // stays balanced.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Keeps the report screen's reusable composable pieces as fields of one singleton object, so each
 * lambda is built once and then shared by every place that shows it.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldavel.ui.compose.EmptyList
import i0.LazyItemScope
import M1.dp
import P0.composableLambdaInstance
import w1.stringResource

internal object ComposableSingletonsJKRReportActivity {
    /**
     * These two wrap prebuilt lambda instances through composableLambdaInstance, each under its
     * own fixed integer key.
     */
    val lambda1 = composableLambdaInstance(-1075007408, false, `ComposableSingletons$JKRReportActivityKt$1`.INSTANCE)
    val lambda2 = composableLambdaInstance(-2044412698, false, `ComposableSingletons$JKRReportActivityKt$2`.INSTANCE)

    // Shown as the only item of an empty report list.
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            Modifier.padding(top = 100.dp),
            2131231424,
            stringResource(2131953009),
            stringResource(2131953022)
        )
    }
}

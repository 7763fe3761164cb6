/*
 * Stores a single composable icon built from a vector resource. It carries the content description
 * "back button" for screen readers and a modifier produced by s_2.t from Modifier and 20.dp.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.s_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$PeriodicChangeHistoryActivityKt` {
    @JvmField
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(2131231304),
            "back button",
            s_2.t(Modifier, 20.dp),
        )
    }

    internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}

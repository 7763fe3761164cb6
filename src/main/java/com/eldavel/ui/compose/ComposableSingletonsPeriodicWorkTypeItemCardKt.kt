/*
 * Holds one shared composable lambda that shows the Material Info icon. It has no content
 * description, so accessibility services treat it as decorative.
 */
package com.eldavel.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsPeriodicWorkTypeItemCardKt {
    @JvmField
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null
        )
    }
}

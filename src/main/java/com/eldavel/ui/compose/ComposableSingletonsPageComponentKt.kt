/*
 * Provides one shared composable lambda that draws an icon from a vector drawable resource.
 */
package com.eldavel.ui.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

object ComposableSingletonsPageComponentKt {
    /**
     * contentDescription is null, so accessibility services get no label for this icon.
     */
    @JvmField
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(2131231353),
            contentDescription = null
        )
    }
}

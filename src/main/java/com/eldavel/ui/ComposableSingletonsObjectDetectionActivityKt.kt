/*
 * Keeps one composable in a shared object field: an icon drawn from a vector resource with no
 * content description, which its getter returns.
 */
package com.eldavel.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal object `ComposableSingletons$ObjectDetectionActivityKt` {
    @JvmField
    internal var lambda_1: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(2131231304), null)
    }

    internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}

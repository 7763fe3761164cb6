/*
 * Holds four composable lambdas, each built once and shared by every use. Two draw vector icons,
 * one draws nothing, and the last upper-cases a string resource with the locale-independent
 * uppercase() before styling it bold at 16sp with 1sp letter spacing.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Shared composable content used by the create inspection screen.
internal object ComposableSingletonsCreateInspectionActivity {

    /**
     * Emits no UI, so passing it to a slot leaves that slot blank.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    /**
     * A null contentDescription leaves this icon without an accessibility label.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = 2131231304),
            contentDescription = null
        )
    }

    /**
     * Same as lambda_2, with a different vector resource.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = 2131231280),
            contentDescription = null
        )
    }

    // Button label, shown in upper case
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951748).uppercase(),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp
            )
        )
    }
}

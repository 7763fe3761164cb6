/*
 * Holds a shared Row-scoped lambda that renders a button label from a string resource at 12sp
 * bold.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * maxLines = 1 together with Ellipsis overflow keeps the label on a single line. A string that is
 * too long is cut with an ellipsis instead of wrapping.
 */
object ComposableSingletonsMapViewKt {
    // Single-line bold button label
    @JvmField
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131953120),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

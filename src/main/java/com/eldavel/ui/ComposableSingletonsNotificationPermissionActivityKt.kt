/*
 * Supplies two composables meant to sit inside a Row. Each shows a bold 16sp label read from a
 * string resource. The first is upper-cased and letter-spaced, and the second is underlined.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import java.util.Locale

internal object `ComposableSingletons$NotificationPermissionActivityKt` {
    /**
     * Upper-casing with Locale.ROOT keeps the result the same on every device locale, so a Turkish
     * locale, for example, does not turn i into a dotted capital İ.
     */
    @JvmField
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        val uppercase = stringResource(2131951669).uppercase(Locale.ROOT)
        Text(
            uppercase,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp,
        )
    }

    @JvmField
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131951673),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
        )
    }

    internal fun getLambda_1(): @Composable RowScope.() -> Unit = lambda_1

    internal fun getLambda_2(): @Composable RowScope.() -> Unit = lambda_2
}

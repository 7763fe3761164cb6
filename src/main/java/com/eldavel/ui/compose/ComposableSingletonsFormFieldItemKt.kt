/*
 * Provides three shared composable lambdas. Two are slots that each show the literal text "0". The
 * third is a Row-scoped bold label read from a string resource by numeric ID.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsFormFieldItemKt {
    /**
     * Same content as lambda_2, but kept as its own field.
     */
    @JvmField
    internal val lambda_1: @Composable () -> Unit = {
        Text("0")
    }

    @JvmField
    internal val lambda_2: @Composable () -> Unit = {
        Text("0")
    }

    // Bold button label
    @JvmField
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951704),
            fontWeight = FontWeight.Bold
        )
    }
}

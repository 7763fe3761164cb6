/*
 * Holds three composable lambdas, each built once and shared by every use, and each showing one
 * string resource through the Material Text composable.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

// Shared composable content used by the company info screen.
internal object ComposableSingletonsCompanyInfoActivity {

    /**
     * Takes no receiver, so it fits any plain composable slot; the text keeps the default style.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(text = stringResource(2131951876))
    }

    /**
     * Same shape as lambda_1, with a different string resource.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(text = stringResource(2131952559))
    }

    // Text button label
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951664),
            color = Color.Black,
            textDecoration = TextDecoration.Underline
        )
    }
}

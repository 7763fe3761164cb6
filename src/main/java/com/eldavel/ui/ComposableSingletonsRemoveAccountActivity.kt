/*
 * Keeps a single reusable composable for the remove-account screen that renders the proceed label
 * as underlined text in the black_80 color.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.eldavel.R

/** Shared composable lambdas of the remove-account screen. */
object `ComposableSingletons$RemoveAccountActivityKt` {
    /**
     * The RowScope receiver lets this be passed directly as a row-scoped content slot, such as a
     * button's content; the body itself uses no RowScope members.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.tv_proceed),
            color = colorResource(id = R.color.black_80),
            textDecoration = TextDecoration.Underline
        )
    }
}

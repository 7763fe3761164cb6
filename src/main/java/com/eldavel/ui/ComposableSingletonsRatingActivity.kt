/*
 * Holds one reusable composable that draws the rating prompt in the red color resource; as an
 * object field, every caller shares the same lambda instance.
 */
package com.eldavel.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.eldavel.R

/** Shared composable lambdas of the rating screen. */
object `ComposableSingletons$RatingActivityKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.give_rating),
            color = colorResource(id = R.color.red)
        )
    }
}

/*
 * Draws the form's back-arrow navigation button. A click runs BackPressHandler, so tapping the
 * arrow follows the same route as a hardware back press.
 */
package com.eldavel.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal class NavigationIconContent(private val activity: ProgramRouteFormActivity) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = BackPressHandler(activity)
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}

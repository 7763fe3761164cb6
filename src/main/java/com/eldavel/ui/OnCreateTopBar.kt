/*
 * A top-bar composable with a single icon button, padded 16dp from the start, that finishes the
 * activity when tapped.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class OnCreateTopBar (
    private val activity: MaterialOrderSearchActivity
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        IconButton(
            onClick = {activity.finish()},
            modifier = Modifier.padding(start = 16.dp),
            content = {},
        )
    }
}

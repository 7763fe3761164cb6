/*
 * Shows the progress block in a full-width ConstraintLayout and hands its scope to
 * PeriodicProgressInlineContent, which places everything inside it.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.*

internal class PeriodicProgressContent(
    private val progress: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            PeriodicProgressInlineContent(this, progress)()
        }
    }
}

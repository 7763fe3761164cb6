/*
 * Shows a 24dp progress indicator in a row while topLoading is true and draws nothing otherwise.
 * The same flag disables the company field, so the spinner marks when company selection is
 * blocked.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.ui.compose.ProgressIndicator

internal class TopLoadingIndicator(private val topLoading: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (topLoading.value) {
            ProgressIndicator(
                modifier = Modifier.padding(end = 20.dp),
                diameter = 24.dp,
                color = b1.A0_2.b.a(),
                strokeWidth = 3.dp,
            )
        }
    }
}

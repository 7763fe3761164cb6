/*
 * Composable label content rendering the given text at 10 sp, drawn the same way as
 * SectionLabelOne.
 */
package com.eldavel.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

private class SectionLabelTwo(
    private val label: String
) {
    @Composable
    operator fun invoke() {
        Text(
            text = label,
            fontSize = 10.sp
        )
    }
}

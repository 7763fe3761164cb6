/*
 * Row content that shows the badge number at the given index as small, bold, white text.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private class SegmentBadge(
    private val badges: List<Int>,
    private val index: Int
) {
    @Composable
    operator fun RowScope.invoke() {
        // The index must lie within badges, or the lookup throws IndexOutOfBoundsException during
        // composition.
        Text(
            text = badges[index].toString(),
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

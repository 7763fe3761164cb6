/*
 * Composable content that draws the given vector as an icon; its null content description leaves
 * accessibility services to treat it as decorative.
 */
package com.eldavel.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

private class NextIconContent(
    private val nextIcon: ImageVector
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = nextIcon,
            contentDescription = null
        )
    }
}

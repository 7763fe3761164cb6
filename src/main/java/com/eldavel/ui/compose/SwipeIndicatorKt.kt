/*
 * Draws a round white badge with a downward arrow centred in it, sized from the space its parent
 * allows.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The backgroundColor argument only tints the arrow, and the badge fill is always white.
 */
@Composable
fun SwipeIndicator(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black
) {
    // The 2dp padding insets the badge, aspectRatio builds the square from the height constraint
    // first, and clip comes before background so the white fill is circular. For example, a
    // 48dp-tall slot leaves 44dp after padding and gives a 44dp circle if the width allows.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(2.dp)
            .clip(CircleShape)
            .aspectRatio(1f, matchHeightConstraintsFirst = true)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // With a null content description, accessibility services do not announce the arrow.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = backgroundColor
        )
    }
}

/*
 * Draws a progress bar of fixed 8dp height: a rounded, tinted track with an inner box filling the
 * track's width by the progress fraction.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun LaporLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    progressColor: Color = Color.Black,
    backgroundColor: Color = Color.Black.copy(alpha = 0.5f),
    clipShape: Shape = RoundedCornerShape(16.dp)
) {
    // Clip comes before background, so the track colour is painted inside the rounded shape rather
    // than as a full rectangle.
    Box(
        modifier = modifier
            .clip(clipShape)
            .background(backgroundColor)
            .height(8.dp)
    ) {
        // fillMaxWidth(progress) takes a fraction of the track's width, expected between 0 and 1,
        // so 0.25 on a 200dp track fills 50dp; the parent's clip also rounds this fill.
        Box(
            Modifier
                .background(progressColor)
                .fillMaxHeight()
                .fillMaxWidth(progress)
        )
    }
}

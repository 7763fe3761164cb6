/*
 * Draws an endless circular spinner: a light gray full-circle track with a colored arc whose start
 * angle is animated and redrawn on every frame.
 */
package com.eldavel.ui.compose

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Endlessly rotating arc of the given sweep angle, drawn over a full circle track.
 */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier,
                      size: Dp = 32.dp,
                      sweepAngle: Float = 90f,
                      color: Color = Color.Black,
                      strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth) {

    val infiniteTransition = rememberInfiniteTransition()
    // Whole degrees go from 0 to 360 at a linear rate, one turn per 1100 ms; the restart at 0
    // looks the same as 360, so there is no jump.
    val currentArcStartAngle by infiniteTransition.animateValue(
        0,
        360,
        Int.VectorConverter,
        infiniteRepeatable(
            tween(1100, easing = LinearEasing),
        )
    )

    val density = LocalDensity.current
    // Stroke widths are in pixels, so the Dp width is converted with the current density.
    val stroke = with(density) {
        Stroke(
            width = strokeWidth.toPx(),
            cap = StrokeCap.Square)
    }

    // The stroke is centered on the circle's edge; padding by half its width keeps it inside the
    // size. For example, size 32dp with stroke 4dp draws on a 28dp circle whose stroke reaches the
    // full 32dp.
    Canvas(modifier.progressSemantics()
        .size(size)
        .padding(strokeWidth / 2)
    ) {
        // The track is drawn first so the arc paints over it.
        drawCircle(color = Color.LightGray, style = stroke)
        // Canvas angles start at 3 o'clock; subtracting 90 starts the arc at 12 o'clock.
        drawArc(
            color = color,
            startAngle = currentArcStartAngle.toFloat() - 90,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = stroke)
    }
}

package com.eldavel.ui.compose

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import b0.H_2

import b1.A0_2
import b1.h2_2

import c0.Y_2

import v0.F0_2

/*
 * Endlessly rotating arc of the given sweep angle, drawn over a full circle track.
 */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier,
                      size: Dp = 32.dp,
                      sweepAngle: Float = 90f,
                      color: Long = A0_2.b.a(),
                      strokeWidth: Dp = F0_2.a.a()) {

    val infiniteTransition = rememberInfiniteTransition()
    // Whole degrees 0 to 360 over 1100 ms, then restarting at 0, which is the same angle as 360.
    val currentArcStartAngle by infiniteTransition.animateValue(
        0,
        360,
        Int.VectorConverter,
        infiniteRepeatable(
            tween(1100, easing = H_2.e()),
        )
    )

    val density = LocalDensity.current
    val stroke = with(density) {
        Stroke(
            width = strokeWidth.toPx(),
            cap = h2_2.a.c())
    }

    // The stroke is centred on the circle's edge, so half its width is padded in to keep it inside
    // the canvas. For example, a 4dp stroke needs 2dp of padding.
    Canvas(Y_2.a(modifier)
        .size(size)
        .padding(strokeWidth / 2)
    ) {
        drawCircle(color = A0_2.b.d(), style = stroke)
        // Subtracting 90 moves the arc's zero from 3 o'clock, where drawArc measures from, to 12
        // o'clock.
        drawArc(
            color = color,
            startAngle = currentArcStartAngle.toFloat() - 90,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = stroke)
    }
}

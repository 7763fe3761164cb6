/*
 * Draws one bar of a bar chart on a Canvas, with a three-letter label centred under it, and
 * reports taps through a callback. The bar's height is the item's value taken as a share of
 * maxValue. Very small and zero values are raised to a minimum height. Selected items get a black
 * bar and a bold label; others get a light grey bar.
 */
package com.eldavel.ui.compose

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.StatisticChartItem
import timber.log.Timber

@SuppressLint("UnrememberedMutableState")
@Composable
fun CharItemPreview() {
    ChartItem(
        item = StatisticChartItem(0, "Jul", 7, 2022, "0"),
        maxValue = 4331f,
        onClickListener = {
            Timber.d("Selected chart item")
        }
    )
}

@Composable
fun ChartItem(
    modifier: Modifier = Modifier,
    item: StatisticChartItem,
    barWidth: Dp = 30.dp,
    barCornersRadius: Dp = 50.dp,
    fontSize: TextUnit = 12.sp,
    strokeWidth: Dp = 1.dp,
    maxValue: Float,
    onClickListener: () -> Unit
) {
    // This fixed 40 px is kept free below the bar for the label; nothing ever changes it.
    val labelOffset by remember {
        mutableStateOf(40f)
    }

    val labelColor by remember {
        mutableStateOf(
            Color.Black
        )
    }

    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp, bottom = 10.dp)
                .pointerInput(Unit) {
                    // A tap anywhere on the canvas, not only on the bar, calls onClickListener.
                    detectTapGestures {
                        onClickListener()
                    }
                }
        ) {
            // Maps an 80-unit vertical scale onto the canvas, and the bar can fill up to 72 of
            // those units.
            val scale = size.height / 80

            val canvasPaint = Paint()
            canvasPaint.color = labelColor.toArgb()
            canvasPaint.textAlign = Paint.Align.CENTER
            canvasPaint.textSize = fontSize.toPx()

            if (item.selected) {
                canvasPaint.typeface = Typeface.DEFAULT_BOLD
            } else {
                canvasPaint.typeface = Typeface.DEFAULT
            }

            // A zero totalBar gets 18% of maxValue. A nonzero value below that is raised to 22%,
            // so small bars stay visible; e.g. maxValue 4331 and totalBar 100 gives 952.82.
            var barHeight = maxValue * .18f
            if (item.totalBar != 0f) {
                barHeight = if (item.totalBar < barHeight) {
                    maxValue * .22f
                } else {
                    item.totalBar
                }
            }

            // Top-left corner of the bar
            val start = Offset(
                x = 0f,
                y = (size.height - ((barHeight / maxValue) * 72) * scale - labelOffset)
            )

            // With height 200, scale 2.5 and ratio 0.5, start.y is 200 - 90 - 40 = 70 and barSize
            // is 90, so the bar ends labelOffset above the bottom.
            val barSize = size.height - start.y - labelOffset

            drawRoundRect(
                color = if (item.selected) Color.Black else Color.LightGray,
                topLeft = start,
                size = androidx.compose.ui.geometry.Size(
                    width = barWidth.toPx(),
                    height = barSize
                ),
                cornerRadius = CornerRadius(barCornersRadius.toPx(), barCornersRadius.toPx()),
                style = if (item.totalBar == 0f && item.total == "0") {
                    // The bar is drawn as an outline only when both totalBar is 0 and total is the
                    // string "0".
                    Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                } else {
                    Fill
                }
            )

            // Throws if the title is shorter than three characters.
            val label = item.title.substring(startIndex = 0, endIndex = 3)
            // The text goes through the native canvas with an android Paint, centred on the bar
            // and placed 10 px below the canvas bottom, inside the bottom padding.
            drawContext.canvas.nativeCanvas.drawText(
                label,
                barWidth.toPx() / 2,
                size.height + 10,
                canvasPaint
            )
        }
    }
}

/*
 * Groups an indicator's normal and selected colors and sizes, each with a default a caller may
 * override.
 */
package com.eldavel.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class IndicatorAttr(
    val color: Color = Color.LightGray,
    val selectedColor: Color = Color.White,
    val size: Dp = 6.dp,
    val selectedSize: Dp = 10.dp,
)

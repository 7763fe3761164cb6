/*
 * Composable that draws the given painter as an icon described as "info", with one of two tints
 * chosen by hasIconBg.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable
import b1.Color
import h1.Painter
import v0.Icon

class SelectedBarViewInfoIcon(val infoIconRes: Painter, val hasIconBg: Boolean) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = infoIconRes, contentDescription = "info",
            tint = if (hasIconBg) Color.b.h() else Color.b.a()
        )
    }
}

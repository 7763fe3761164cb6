/*
 * Draws a filled circle behind the delete button; drawCircle centers it in the drawing area by
 * default.
 */
package com.eldavel.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object DeleteButtonBackground : Function1<DrawScope, Unit> {
    override operator fun invoke(previewDeleteButtonOnClick: DrawScope) {
        // Radius is 40% of the smaller side, so a 48×40 area gives 16 pixels and the circle fits
        // inside both sides.
        previewDeleteButtonOnClick.drawCircle(
            Color.h(),
            radius = previewDeleteButtonOnClick.size.minDimension * 0.4f
        )
    }
}

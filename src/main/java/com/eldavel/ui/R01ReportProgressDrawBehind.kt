package com.eldavel.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws the progress marker circle behind the item.
internal object R01ReportProgressDrawBehind : (DrawScope) -> Unit
{
    // Radius is 20% of the draw width, e.g. 50px wide gives 10px, centered.
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            color = Color.Black,
            radius = drawScope.size.width * 0.2f
        )
    }
}

/*
 * Shows single-line text that shrinks its own font until it no longer overflows its bounds. Each
 * layout result with visual overflow lowers the font-size state, which makes the text lay out
 * again. The first layout without overflow turns on drawing, so only a fitting size is painted.
 * Both states reset whenever text changes, but a new fontSize alone does not restart fitting.
 */
package com.eldavel.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun AutoResizedText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = Color.Black,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    // Kept across recompositions of the same text so each shrink step starts from the last size
    // tried, not from fontSize.
    var resizedFontSize by remember(text) { mutableStateOf(fontSize) }
    var shouldDraw by remember(text) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Hidden until the text fits, so intermediate sizes are not shown
            if (shouldDraw) {
                drawContent()
            }
        },
        color = color,
        fontSize = resizedFontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        softWrap = false,
        onTextLayout = { result: TextLayoutResult ->
            if (result.hasVisualOverflow) {
                // Each overflowing pass shrinks the size by 5%: 14.sp becomes 13.3.sp, then about
                // 12.64.sp.
                resizedFontSize = resizedFontSize * 0.95
            } else {
                // Stays true for this text even if a later layout overflows again.
                shouldDraw = true
            }
        }
    )
}

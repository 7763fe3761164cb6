/*
 * Draws a small numeric badge at the top-end corner of a menu card's box, only when the item asks
 * for one.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.CardMenuItem
import com.eldavel.ui.compose.AutoResizedText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color

@Composable
internal fun BoxScope.SmallMenuBadge(menuItem: CardMenuItem) {
    // Nothing is drawn when showBadge is false, whatever badgeCount holds.
    if (menuItem.showBadge) {
        // The red circle is drawn behind the text with a radius equal to the text's larger side,
        // so it spreads past the text; e.g. text measuring 10 by 12 gets a 12-pixel-radius circle
        // centred on it.
        AutoResizedText(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 15.dp, top = 15.dp)
                .drawBehind {
                    // Badge background
                    drawCircle(color = Color.Red, radius = size.maxDimension)
                },
            text = menuItem.badgeCount.toString(),
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White
        )
    }
}

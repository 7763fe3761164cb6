/*
 * Draws one dot per pager page in a centred row, marking the current page by switching to the
 * selected colour and size from the attribute holder. It reads pagerState during composition, so
 * the dots update as the page changes.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    attr : IndicatorAttr = IndicatorAttr()
    ) {

    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each dot receives the page index as it. With 3 pages and currentPage 1, only the middle
        // dot is selected. With zero pages the row is empty.
        repeat(pagerState.pageCount) {
            val color = if (pagerState.currentPage == it) attr.selectedColor else attr.color
            // Padding comes before clip and size, so the 4 dp gap stays outside the circle and the
            // size alone sets the dot's diameter.
            Box(
                modifier = Modifier
                    .padding(all = 4.dp)
                    .clip(CircleShape)
                    .background(color = color)
                    .size(if (pagerState.currentPage == it) attr.selectedSize else attr.size)
            )

        }

    }

}

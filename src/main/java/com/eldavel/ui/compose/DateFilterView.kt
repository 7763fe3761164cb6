/*
 * Draws a horizontally scrolling row of month and year chips from a list of calendar items, with
 * selected items shown in reversed colours. Tapping a chip only passes its item to the caller's
 * callback. The view keeps no selection state of its own, so the caller must supply an updated
 * list for a highlight to change.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.CalendarItem
import com.eldavel.util.Util

/**
 * The opt-in is needed because the clickable Surface overload used below is marked experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DateFilterView(
    modifier: Modifier = Modifier,
    appLang : String,
    dates: List<CalendarItem>,
    onItemClick: (CalendarItem) -> Unit
) {
    // The scroll state is remembered so the position survives recomposition, and the effect below
    // also uses it.
    val lazyListState = rememberLazyListState()
    // Keep the most recent date in view whenever the list changes size
    LaunchedEffect(dates.size) {
        // The effect is keyed on size alone, so a same-length list with only a changed selection
        // does not scroll. The guard skips an empty list, where the target index would be -1.
        if (dates.isNotEmpty()) {
            lazyListState.scrollToItem(dates.size - 1)
        }
    }
    LazyRow(
        modifier = modifier,
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 5.dp,
            end = 20.dp
        )
    ) {
        // Selected chips use an accent background with white text, and unselected chips reverse
        // the two.
        items(dates) { dateItem ->
            val background = if (dateItem.selected) colorResource(R.color.colorAccent)
            else colorResource(R.color.white)
            val textColor = if (dateItem.selected) colorResource(R.color.white)
            else colorResource(R.color.colorAccent)
            Surface(
                onClick = { onItemClick(dateItem) },
                modifier = Modifier.height(50.dp),
                shape = RoundedCornerShape(8.dp),
                color = background,
                contentColor = textColor,
                border = BorderStroke(1.dp, colorResource(R.color.stroke_color)),
                elevation = 2.dp
            ) {
                Row(
                    modifier = Modifier.padding(5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The month is stored as a one-based numeric string and turned into a
                    // zero-based index, so "3" becomes 2. A non-numeric value makes toInt throw.
                    Text(
                        text = Util.getMonthByNumber(appLang ,dateItem.month.toInt() - 1),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // The year sits beside the month in smaller type.
                    Text(
                        text = "${dateItem.year}",
                        fontSize = 10.sp,
                    )
                }
            }
        }
    }
}

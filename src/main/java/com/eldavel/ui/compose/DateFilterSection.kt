/*
 * Shows a horizontally scrolling row of month and year chips built from CalendarItem values and
 * reports taps through onItemClick. A remembered LazyListState holds the scroll position, which a
 * launched effect moves when the number of dates changes. The caller owns the selection, and each
 * chip's colors follow its selected flag.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.CalendarItem
import com.eldavel.util.Util

/**
 * The clickable Surface overload in the Material library is experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DateFilterSection(
    modifier: Modifier = Modifier,
    appLang: String,
    dates: List<CalendarItem>,
    onItemClick: (CalendarItem) -> Unit
) {
    // The effect below is keyed on dates.size only, so it reruns when the count changes but not
    // when just the selection moves.
    val listState = rememberLazyListState()
    // Scroll to the selected date, or to the last one when none is selected.
    LaunchedEffect(dates.size) {
        // With five dates and none selected, indexOfFirst gives -1, so index becomes 4; an empty
        // list also falls back to -1.
        val index = dates.indexOfFirst { it.selected }.takeIf { it != -1 } ?: dates.size - 1
        // Skips scrolling for an empty list, where index stays -1.
        if (index != -1) {
            listState.scrollToItem(index)
        }
    }

    LazyRow(
        state = listState,
        modifier = modifier,
        contentPadding = PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selected chips get a white fill and border with black text; others get a black fill,
        // white text and a border color from resources.
        items(dates) { item ->
            Surface(
                onClick = { onItemClick(item) },
                shape = RoundedCornerShape(8.dp),
                color = if (item.selected) Color.White else Color.Black,
                elevation = 2.dp,
                modifier = Modifier.height(50.dp),
                border = BorderStroke(1.dp, if (item.selected) Color.White else colorResource(R.color.text_field_focused))
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(5.dp)
                ) {
                    // The month is converted with toInt() and lowered by one before the lookup, so
                    // a month of 3 is passed as 2.
                    Text(
                        text = Util.getMonthByNumber(appLang, item.month.toInt() - 1),
                        color = if (item.selected) Color.Black else Color.White
                    )
                    Text(
                        text = item.year.toString(),
                        fontSize = 10.sp,
                        color = if (item.selected) Color.Black else Color.White
                    )
                }
            }
        }
    }
}

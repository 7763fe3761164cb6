/*
 * Fills a lazy row with one clickable card per calendar date, showing the month name in the app's
 * language above nothing but beside the year. A card's selected flag swaps its background and text
 * colors, and tapping a card hands that CalendarItem to the callback. The activity is used only to
 * read the language preference.
 */
package com.eldavel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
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
 * Acts as the content lambda of a lazy list: the caller passes an instance where a LazyListScope
 * block is expected.
 */
@OptIn(ExperimentalMaterialApi::class)
class DateFilterLazyRowContent(private val dates: List<CalendarItem>, private val onItemClick: (CalendarItem) -> Unit, private val activity: TrackingListActivity): (LazyListScope) -> Unit  {

    override fun invoke(scope: LazyListScope) {
        // Items are added by index, so the cards follow the order of the dates list.
        scope.items(dates.size) { i ->
            val item = dates[i]
            // Selected cards get the enabled date color as background with surface-colored text,
            // and unselected cards get the reverse; the divider-colored border is the same in both
            // states.
            Card(
                onClick = { onItemClick(item) },
                modifier = Modifier.height(50.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = if (item.selected) colorResource(R.color.date_color_enabled) else colorResource(
                    R.color.surface
                ),
                contentColor = if (item.selected) colorResource(R.color.surface) else colorResource(
                    R.color.date_color_enabled
                ),
                border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.divider)),
                elevation = 2.dp
            ) {
                Row(
                    modifier = Modifier.padding(5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The month number is treated as 1-based and shifted to a 0-based index for
                    // the lookup, so month 3 asks for index 2.
                    Text(
                        text = Util.getMonthByNumber(
                            activity.preferenceProvider.appLanguage,
                            item.month.toInt() - 1
                        ), fontSize = 14.sp, fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = item.year.toString(),
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}

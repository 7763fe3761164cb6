/*
 * Draws a horizontally scrolling row of filter chips, one per item, each labelled with the item's
 * name. Selection comes only from each item's selected flag, and a tap just hands that item to the
 * callback, so the caller must pass an updated list for the highlight to move.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.CommonFilterItem

/**
 * Selected chips get a black fill with a bold white label and unselected ones a white fill with a
 * normal black label, while both keep a 1dp black border.
 */
@Composable
fun StatusFilterView(
    filters: List<CommonFilterItem>,
    onFilterClicked: (CommonFilterItem) -> Unit
) {

    // Only chips near the visible area are composed, and items are not keyed, so each chip is
    // tracked by its position in the list.
    LazyRow(
        modifier = Modifier,
        contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items
        items(filters) { filter ->
            FilterChip(
                selected = filter.selected,
                onClick = { onFilterClicked(filter) },
                label = {
                    Text(
                        text = filter.name,
                        fontSize = 12.sp,
                        fontWeight = if (filter.selected) FontWeight.Bold else FontWeight.Normal
                    )
                },
                shape = RoundedCornerShape(30.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.White,
                    labelColor = Color.Black,
                    selectedContainerColor = Color.Black,
                    selectedLabelColor = Color.White
                ),
                border = BorderStroke(1.dp, Color.Black)
            )
        }
    }
}

package com.eldavel.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.FilterDate

class SearchFilterFragment {

    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun CategoryFilterItem(
        items: List<FilterCategory>,
        onItemClick: (FilterCategory) -> Unit
    ) {
        // Chips wrap onto new lines instead of scrolling, so every category stays visible at once.
        FlowRow  {
            items.forEach { item ->
                val borderStroke = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = R.color.primary_color)
                )
                // Selected chips invert the colours, primary background with background-coloured
                // text, so selection shows without relying on the check state alone.
                val chipColors = ChipDefaults.filterChipColors(
                    backgroundColor = if (item.selected) colorResource(id = R.color.primary_color) else colorResource(
                        id = R.color.bg_color
                    ),
                    contentColor = if (item.selected) colorResource(id = R.color.bg_color) else colorResource(
                        id = R.color.primary_color
                    )
                )
                // Selection comes only from item.selected. A click just reports the item, so the
                // caller must pass back an updated list before the chip changes.
                FilterChip(
                    selected = item.selected,
                    onClick = {
                        onItemClick(item)
                    },
                    shape = RoundedCornerShape(24.dp),
                    border = borderStroke,
                    colors = chipColors,
                ) {
                    Text(
                        text = item.categoryName,
                        fontSize = 12.sp,
                        fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun DateFilterItem(
        items: List<CommonFilterItem>,
        onItemClick: (CommonFilterItem) -> Unit
    ) {
        FlowRow() {
            items.forEach { item ->
                val borderStroke = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = R.color.primary_color)
                )
                val chipColors = ChipDefaults.filterChipColors(
                    backgroundColor = if (item.selected) colorResource(id = R.color.primary_color) else colorResource(
                        id = R.color.bg_color
                    ),
                    contentColor = if (item.selected) colorResource(id = R.color.bg_color) else colorResource(
                        id = R.color.primary_color
                    )
                )
                // Same look and click contract as the category chips. The caller owns and updates
                // the selected flag.
                FilterChip(
                    selected = item.selected,
                    onClick = {
                        onItemClick(item)
                    },
                    shape = RoundedCornerShape(24.dp),
                    border = borderStroke,
                    colors = chipColors,
                ) {
                    Text(
                        text = item.name,
                        fontSize = 12.sp,
                        fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DateFilterView(
        dates: List<FilterDate>,
        scrollState: LazyListState,
        onItemClick: (FilterDate) -> Unit
    ) {

        // Runs again whenever a list unequal to the previous one is passed, so a new selection
        // scrolls the row to it. With no selected date, the row jumps to the last item instead.
        LaunchedEffect(dates) {
            val selectedIndex = dates.indexOfFirst { it.selected }
            if (selectedIndex != -1) {
                scrollState.scrollToItem(selectedIndex)
            } else {
                scrollState.scrollToItem(dates.size - 1)
            }
        }

        // The scroll state comes from the caller, so the scroll position survives recomposition
        // and the effect above can move it.
        LazyRow(state = scrollState) {
            items(dates) { item ->
                val borderStroke = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = R.color.btn_color)
                )
                // The card is a fixed 50dp square. After the 5dp padding, both text lines have to
                // fit in 40dp.
                Card(
                    onClick = {
                        onItemClick(item)
                    },
                    modifier = Modifier.size(50.dp),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = if (item.selected) colorResource(id = R.color.primary_color) else colorResource(
                        id = R.color.bg_color
                    ),
                    contentColor = if (item.selected) colorResource(id = R.color.bg_color) else colorResource(
                        id = R.color.primary_color
                    ),
                    border = borderStroke,
                    elevation = 2.dp
                ) {
                    Column(
                        modifier = Modifier.padding(5.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // monthName must have at least three characters, or substring throws.
                        // uppercase() ignores the device locale, so the label is the same on every
                        // device.
                        Text(
                            text = item.monthName.uppercase()
                                .substring(0, 3),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = item.year,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

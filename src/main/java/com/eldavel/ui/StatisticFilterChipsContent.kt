/*
 * Draws a horizontally scrolling row of filter chips, one per entry in the view model's
 * listFilterState. Each entry's first value identifies the chip and is compared with the shared
 * chipSelectedDelegate to decide which chip looks selected. The second value is the label. A tap
 * writes that first value into the shared state and passes it to the view model. Because
 * chipSelectedDelegate is shared, other components can also change which chip is highlighted.
 */
package com.eldavel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

internal class StatisticFilterChipsContent(
    private val scrollState: ScrollState,
    private val activity: MofStatisticActivity,
    private val chipSelectedDelegate: androidx.compose.runtime.MutableState<MofStatisticActivity.MOFDataType>,
) {
    /**
     * FilterChip in Material is marked experimental, so this opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The scroll state is supplied by the caller, so the scroll position lives outside this
        // class. The padding is applied after horizontalScroll, so it insets the scrolled content
        // rather than the scroll viewport.
        Row(modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
        ) {
            // The row has one chip for each filter entry, in list order. An empty list gives an
            // empty row.
            activity.viewModel.listFilterState.forEach {
                // A tap selects the chip and updates the view model's filter data. The selected chip
                // also changes through chipSelectedDelegate, for example when a bar is tapped.
                FilterChip(
                    modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                    selected = chipSelectedDelegate.value == it.first,
                    onClick = {
                        chipSelectedDelegate.value = it.first
                        activity.viewModel.updateChipFilterData(it.first)
                    },
                    enabled = true,
                    content = {
                        Text(
                            text = it.second,
                            fontSize = 12.sp,
                            fontWeight = if (chipSelectedDelegate.value == it.first) FontWeight.Bold else FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    },

                    border = BorderStroke(1.dp, colorResource(R.color.text_link)),
                    colors = ChipDefaults.filterChipColors(
                        backgroundColor = colorResource(R.color.white),
                        contentColor = colorResource(R.color.text_link),
                        selectedBackgroundColor = colorResource(R.color.text_link),
                        selectedContentColor = colorResource(R.color.white),
                    )
                )
            }
        }
    }
}

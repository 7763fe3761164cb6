/*
 * Implements a function over LazyListScope that, when invoked, appends the statistic screen's
 * items in a fixed order: filter section, chip section, a totals row, then the chart, a horizontal
 * chip row and an empty placeholder, and finally one progress item per entry in selectedData.
 * uiState, loading and chipSelected are read while the items are built, so the list reflects their
 * values at that moment. The chip row writes back to chipSelected and to the activity's view
 * model. Rendering itself is done by the activity's composables and the section functions.
 */
package com.eldavel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Builds the items of the statistic screen's lazy column: filters, chips, the
 * selected bar's totals, the chart, the chip filters and the progress list.
 */
class StatisticLazyColumnContent(
    private val uiState: State<WarningStatisticViewModel.StatisticUiState>,
    private val activity: WarningStatisticActivity,
    private val filter: MutableState<Boolean>,
    private val chipSelected: MutableState<WarningStatisticActivity.ChipFilterType>,
    private val loading: MutableState<Boolean>,
    private val scrollState: ScrollState
) : Function1<LazyListScope, Unit> {
    /**
     * The opt-in is required because the Material FilterChip used below is marked experimental.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // Call order here is the on-screen order; the filter and chip sections are added
        // regardless of loading.
        lazyListScope.item {
            filterSection(uiState, activity, filter)
        }

        lazyListScope.item {
            chipSection(uiState, activity, chipSelected)
        }

        lazyListScope.item {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp
                )) {
                // When selectedBar is null the Row still exists with its padding but has no boxes.
                // Otherwise all, complete and incomplete are read from the selected bar.
                uiState.value.selectedBar?.run {
                    // Each of the three boxes has weight 1f, so they split the row width equally.
                    // Paddings of 5dp on facing sides (end on the first, both sides on the middle,
                    // start on the last) leave 10dp gaps between boxes.
                    activity.CategoryBox(
                        text = stringResource(id = R.string.total),
                        data = all,
                        color = R.color.total_color,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(end = 5.dp),
                    )
                    activity.CategoryBox(
                        text = stringResource(id = R.string.complete),
                        data = complete,
                        color = R.color.complete_color,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(
                                start = 5.dp,
                                end = 5.dp
                            ),
                    )
                    activity.CategoryBox(
                        text = stringResource(id = R.string.incomplete),
                        data = incomplete,
                        color = R.color.incomplete_color,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(start = 5.dp),
                    )
                }
            }
        }

        // The chart is omitted while loading. The chip row below uses the same condition in a
        // separate check.
        if (!loading.value) {
            lazyListScope.item {
                chartView()
            }
        }

        if (!loading.value) {

            // With horizontalScroll, chips that do not fit the width can be scrolled sideways.
            // Offsets are kept in the caller-supplied scrollState.
            lazyListScope.item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(scrollState)
                        .padding(
                            start = 15.dp,
                            end = 15.dp,
                            bottom = 20.dp
                        ),
                ) {
                    // Each entry is a pair: first is the ChipFilterType compared with and stored
                    // into chipSelected, and second is the label shown on the chip.
                    activity.viewModel.listFilterState.forEach {
                        val selected = chipSelected.value == it.first
                        // The click first marks the chip as selected locally, then asks the view
                        // model to refilter by the same type. The colours swap between states:
                        // unselected shows category_progress text on red, and selected shows red
                        // text on category_progress.
                        FilterChip(
                            selected = selected,
                            onClick = {
                                chipSelected.value = it.first
                                activity.viewModel.updateChipFilterData(it.first)
                            },
                            content = {
                                Text(
                                    text = it.second,
                                    fontSize = 12.sp,
                                    fontWeight = if (chipSelected.value == it.first) FontWeight.Bold else FontWeight.Normal,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            },
                            modifier = Modifier
                                .padding(
                                    start = 5.dp,
                                    end = 5.dp
                                ),
                            border = BorderStroke(1.dp, colorResource(id = R.color.category_progress)),
                            colors = ChipDefaults.filterChipColors(
                                backgroundColor = colorResource(id = R.color.red),
                                selectedBackgroundColor = colorResource(id = R.color.category_progress),
                                contentColor = colorResource(id = R.color.category_progress),
                                selectedContentColor = colorResource(id = R.color.red)
                            )

                        )

                    }
                }
            }
        }

        // The placeholder appears only once loading has finished and the selection is empty. An
        // empty list during loading shows no placeholder.
        if (uiState.value.selectedData.isEmpty() && !loading.value) {
            lazyListScope.item {
                emptyView()
            }
        }

        // This is not gated by loading, so any current selectedData stays listed while loading.
        // The index is unused, and no keys are given, so items are identified by position.
        lazyListScope.itemsIndexed(uiState.value.selectedData) { index, item ->
            activity.WarningProgressItemView(item)
        }
    }
}

/*
 * Lays out the statistic screen as one lazy column inside a box and passes every user action back
 * to the activity or its view model instead of changing data itself. It reads uiState (selected
 * state, bars, selected bar, selected rows) and the caller's MutableState holders. It changes
 * chipType directly and everything else through the activity or the view model. The caller owns
 * chipType, loading, filterData and scrollState, so the chosen chip, the spinner and the chip
 * row's scroll offset outlive each recomposition of this function. The spinner is drawn over the
 * list rather than in place of it.
 */
package com.eldavel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ChipDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.presentation.MofStatisticUiState
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.StatisticChart

/**
 * Body of the material-order statistic screen: the state button, the month chart, the selected
 * month's totals, the chips and one row a progress entry (a tap opens its url).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun statisticScreenContent(
    innerPadding: PaddingValues,
    loading: MutableState<Boolean>,
    uiState: MofStatisticUiState,
    activity: MofStatisticActivity,
    filterData: MutableState<ReportStatisticFilter?>,
    chipType: MutableState<MofStatisticActivity.MOFDataType>,
    scrollState: ScrollState
) {
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Row(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 20.dp)) {
                    // No state button is drawn while selectedState is null. The sheet receives the
                    // states from filterData, or an empty list when filterData or its states are
                    // null.
                    uiState.selectedState?.let {
                        activity.OutlinedFilterButton(textButton = it.name, modifier = Modifier.padding(start = 5.dp)) {
                            activity.openSheet(
                                MofStatisticActivity.MofFilterType.STATE,
                                activity.getString(R.string.select_state),
                                filterData.value?.states.orEmpty()
                            )
                        }
                    }
                }
            }
            item {
                // A tap on another bar goes back to the first chip and fetches that month.
                StatisticChart(list = uiState.bars, maxValue = uiState.maxBar) { id ->
                    val bar = uiState.bars.find { it.barId == id }
                    // Nothing happens in three cases: the id matches no bar, no bar is selected
                    // yet, or the tapped bar is already the selected one. So a repeated tap on the
                    // same bar neither resets the chip nor asks the view model again.
                    val selected = uiState.selectedBar
                    if (bar != null && selected != null && selected.barId != bar.barId) {
                        chipType.value = MofStatisticActivity.MOFDataType.BRANCH
                        activity.viewModel.setSelectedBar(bar)
                    }
                }
            }
            item {
                Row(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 20.dp)) {
                    // The three totals appear only once a bar is selected. Equal weights give each
                    // box a third of the row, and the 5dp paddings on facing sides add up to 10dp
                    // gaps between the boxes.
                    uiState.selectedBar?.let { bar ->
                        activity.CategoryBox(Modifier.weight(1f).padding(end = 5.dp), ImageVector.vectorResource(R.drawable.ic_bag_gray), stringResource(R.string.all_work), bar.all)
                        activity.CategoryBox(Modifier.weight(1f).padding(start = 5.dp, end = 5.dp), ImageVector.vectorResource(R.drawable.ic_box_cross_orange), stringResource(R.string.incomplete_work), bar.incomplete)
                        activity.CategoryBox(Modifier.weight(1f).padding(start = 5.dp), ImageVector.vectorResource(R.drawable.ic_bag_green), stringResource(R.string.complete_work), bar.complete)
                    }
                }
            }
            item {
                Divider(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 10.dp), color = colorResource(R.color.divider_grey))
            }
            item {
                // A tap selects the chip and updates the view model's filter data; a tapped bar
                // also resets the chip to the first type.
                Row(modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState).padding(start = 15.dp, end = 15.dp, bottom = 20.dp)) {
                    // Each entry of listFilterState is split into its type and label, and a chip
                    // counts as selected when its type equals chipType. The row scrolls sideways
                    // with the caller's scrollState, so its offset is kept when this content
                    // recomposes.
                    activity.viewModel.listFilterState.forEach { (type, label) ->
                        FilterChip(
                            selected = chipType.value == type,
                            onClick = {
                                chipType.value = type
                                activity.viewModel.updateChipFilterData(type)
                            },
                            modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                            enabled = true,
                            border = BorderStroke(1.dp, colorResource(R.color.text_link)),
                            colors = ChipDefaults.filterChipColors(
                                backgroundColor = colorResource(R.color.white),
                                contentColor = colorResource(R.color.text_link),
                                selectedBackgroundColor = colorResource(R.color.text_link),
                                selectedContentColor = colorResource(R.color.white)
                            )
                        ) {
                            // The label is bold only on the selected chip and is kept to a single
                            // line.
                            Text(text = label, fontSize = 12.sp, fontWeight = if (chipType.value == type) FontWeight.Bold else FontWeight.Normal, maxLines = 1)
                        }
                    }
                }
            }
            // The empty image and texts show only when there are no rows and nothing is loading,
            // so a fetch in progress shows the spinner alone instead of an empty message.
            if (uiState.selectedData.isEmpty() && !loading.value) {
                item {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Image(imageVector = ImageVector.vectorResource(R.drawable.ic_empty_statistic), contentDescription = null)
                        EmptyList(stringResource(R.string.statistic_empty_title), stringResource(R.string.statistic_empty_subtitle))
                    }
                }
            }
            // One row is drawn for each entry of selectedData. A tap does nothing when the entry's
            // url is null.
            items(uiState.selectedData) { progress ->
                activity.MofProgressItemView(progress) { progress.url?.let { activity.openWebview(it) } }
            }
        }
        // Placed after the list in the same Box, the indicator is drawn centred on top of it while
        // loading is true.
        if (loading.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

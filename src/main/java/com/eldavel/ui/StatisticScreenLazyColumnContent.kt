/*
 * Builds the rows of a lazy list for a report statistics screen as a function object that receives
 * a LazyListScope. Each invocation reads uiState, the loading flag and the activity's reportType,
 * then adds the header and chips, then summary items derived from selectedBar, then one row per
 * entry in selectedData. The mutable states are owned by the caller and shared with it: clicking a
 * pothole row writes detailBottomSheetMode and selectedListItem and opens sheetState through
 * coroutineScope. Because the states are read inside invoke, the list's shape follows their values
 * at the time the caller runs it.
 */
package com.eldavel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed wherever lazy list content is
 * expected, holding only the references it receives.
 */
class StatisticScreenLazyColumnContent (
    private val activity : ReportStatisticActivity,
    private val uiState: State<UiState>,
    private val filter: MutableState<ReportStatisticFilterParam>,
    private val chipSelected : MutableState<String?>,
    private val infoDialog : MutableState<Boolean>,
    private val numberOfReport : MutableIntState,
    private val coroutineScope : CoroutineScope,
    private val detailBottomSheetMode : MutableState<ReportStatisticActivity.BsDetailMode>,
    private val sheetState : ModalBottomSheetState,
    private val loading : MutableState<Boolean>,
    private val scrollState : ScrollState,
    private val selectedListItem : MutableState<ReportAttribute?>,
) : (LazyListScope) -> Unit{
    override fun invoke(lazyList: LazyListScope) {
        lazyList.item{
            statisticScreenHeader(uiState, activity, filter)
        }
        lazyList.item{
            statisticScreenChips(uiState, activity, chipSelected)
        }
        // Summary items appear only when selectedBar is non-null, and the totals are compared as
        // strings, so only the exact text "0" counts as empty.
        uiState.value.selectedBar?.let {data->
            if(activity.reportType == "grass" || activity.reportType == "drain"){
                // Grass and drain need both total and all to be non-zero, while the pothole branch
                // below checks total alone.
                if(!(data.total == "0" || data.all == "0")) {
                    lazyList.item {
                        statisticScreenBar(
                            data,
                            activity,
                            infoDialog,
                            numberOfReport
                        )
                    }
                }

            }
            if(activity.reportType == "pothole"){
                if(data.total!="0") {
                    lazyList.item {
                        statisticScreenPothole(
                            data,
                            activity,
                            coroutineScope,
                            detailBottomSheetMode,
                            sheetState
                        )
                    }
                }
            }
            // The next item uses the same condition, so these two rows appear or disappear
            // together.
            if(!loading.value && !(data.total == "0" || data.all == "0")) {
                lazyList.item {
                    statisticLambda3()
                }
            }
            if(!loading.value && !(data.total == "0" || data.all == "0")) {
                lazyList.item {
                    statisticScreenScroll(scrollState, activity, chipSelected)
                }
            }
        }
        // An empty selectedData outside loading adds statisticLambda4, and while loading neither
        // it nor any report row is added.
        if (uiState.value.selectedData.isEmpty() && !loading.value){
            lazyList.item{
                statisticLambda4()
            }
        }
        if (!loading.value) {
            if (activity.reportType == "grass" || activity.reportType == "drain") {
                val reports = uiState.value.selectedData

                // With key = null, items are keyed by position, so a row's remembered state
                // follows its index when selectedData changes.
                lazyList.items(
                    count = reports.size,
                    key = null,
                    contentType = { null },
                ) { index ->
                    val report = reports[index]
                    activity.ReportProgressItemView(
                        item = report,
                        onItemClick =
                        reportStatisticItemClick(coroutineScope,report,sheetState,selectedListItem),
                    )
                }
            }
        }
        if (!loading.value) {
            if (activity.reportType == "pothole") {

                val reports = uiState.value.selectedData
                lazyList.items(
                    count = reports.size,
                    key = null,
                    contentType = { null },
                ) { index ->
                    val report = reports[index]
                    // The mode is set before the sheet is shown, and selectedListItem is assigned
                    // after launch returns, which does not wait for show() to finish.
                    activity.R01ReportProgressItemView(
                        item = report,
                        onItemClick = {
                            detailBottomSheetMode.value = ReportStatisticActivity.BsDetailMode.DetailListItem
                            coroutineScope.launch {
                                sheetState.show()
                            }
                            selectedListItem.value = report
                        }
                    )
                }
            }


        }
    }
}

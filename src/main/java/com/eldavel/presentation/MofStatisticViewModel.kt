/*
 * Keeps a statistics screen's state in three flows: the outcome of the last warning-statistic
 * request, the user's selections with chart data, and private request parameters. Choosing a year
 * or state filter, or a chart bar for another month, writes the selection into the UI state, edits
 * the parameters and starts a fetch whose emissions go through Util.apiCallHandler into _apiState.
 * updateChipFilterData reads the stored response back from apiState, so it yields data only once a
 * fetch has delivered one.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchMofStatisticUseCase
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.entity.ReportStatisticParam
import com.eldavel.entity.StatisticChartItem
import com.eldavel.entity.WarningStatisticProgress
import com.eldavel.rest.response.WarningStatisticResponse
import com.eldavel.ui.MofStatisticActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.Pair
import javax.inject.Inject

class MofStatisticViewModel @Inject constructor(private val mofStatisticUseCase: FetchMofStatisticUseCase) : ViewModel() {

    private val _apiState: MutableStateFlow<ApiCallerState<WarningStatisticResponse>> = MutableStateFlow(
        ApiCallerState()
    )
    val apiState = _apiState.asStateFlow()
    private val _uiState: MutableStateFlow<WarningStatisticUiState> = MutableStateFlow(
        WarningStatisticUiState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Sent with every fetch; starts as ReportStatisticParam defaults and changes only in
     * setSelectedBar and submitSelectedFilter, so an early fetchMofStatistic sends the defaults.
     */
    private val apiParamState = MutableStateFlow(ReportStatisticParam())
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Current month as text, 1 to 12, set once in init and sent whenever the year changes.
     */
    private var selectedMonth: String = "1"
    private val _listFilter : SnapshotStateList<Pair<MofStatisticActivity.MOFDataType, String>> = mutableStateListOf()
    val listFilterState : List<Pair<MofStatisticActivity.MOFDataType, String>> = _listFilter

    init {
        // Calendar months are zero-based
        selectedMonth = (calendar[Calendar.MONTH] + 1).toString()
    }

    /**
     * Each call collects the use case flow in viewModelScope, which ends with the ViewModel, and
     * passes every emitted state on to update _apiState.
     */
    private fun fetchWarningStatistic(param: ReportStatisticParam) {
        mofStatisticUseCase(param)
            .onEach { state ->
                Util.apiCallHandler(resource = state, state = _apiState)
            }
            .launchIn(viewModelScope)
    }

    fun fetchMofStatistic() {
        fetchWarningStatistic(apiParamState.value)
    }

    /**
     * Appends without clearing, so a second call with the same list shows each chip twice.
     */
    fun initChipFilterList(chipList: List<Pair<MofStatisticActivity.MOFDataType, String>>) {
        _listFilter.addAll(chipList)
    }

    /**
     * Sets the five selection fields in one update; bars and maxBar keep their values.
     */
    fun selectedData(
        selectedYear: ReportStatisticFilterItem?,
        selectedType: ReportStatisticFilterItem?,
        selectedState: ReportStatisticFilterItem?,
        selectedBar: StatisticChartItem?,
        progress: List<WarningStatisticProgress>
    ) {
        _uiState.update {
            it.copy(
                selectedYear = selectedYear,
                selectedType = selectedType,
                selectedState = selectedState,
                selectedBar = selectedBar,
                selectedData = progress
            )
        }
    }

    fun setChartData(bars: List<StatisticChartItem>, maxBar: Float) {
        _uiState.update {
            it.copy(
                bars = bars,
                maxBar = maxBar
            )
        }
    }

    fun setSelectedBar(chartItem: StatisticChartItem) {

        _uiState.update {
            it.copy(
                selectedBar = chartItem
            )
        }

        // Months are compared as text, e.g. request month "3" and a bar for month 3 match, so the
        // bar is stored as selected but nothing is fetched.
        if (apiParamState.value.month != chartItem.month.toString()) {
            apiParamState.update {
                it.copy(
                    month = chartItem.month.toString()
                )
            }

            fetchWarningStatistic(apiParamState.value)
        }
    }

    fun submitSelectedFilter(mofFilterType: MofStatisticActivity.MofFilterType, item: ReportStatisticFilterItem) {
        when(mofFilterType) {
            // Any filter type other than YEAR is treated as a state choice.
            MofStatisticActivity.MofFilterType.YEAR -> _uiState.update {
                it.copy(selectedYear = item)
            }
            else -> _uiState.update {
                it.copy(selectedState = item)
            }
        }

        when(mofFilterType) {
            // A new year also resets the month to the current one, e.g. "7" in July, dropping any
            // bar month chosen before.
            MofStatisticActivity.MofFilterType.YEAR -> {
                apiParamState.update {
                    it.copy(month = selectedMonth, year = item.filterId)
                }
            }
            else -> {
                apiParamState.update {
                    it.copy(stateId = item.filterId)
                }
            }
        }

        // Fetches after every filter choice, even when the item was already selected.
        fetchWarningStatistic(apiParamState.value)
    }

    fun updateChipFilterData(type: MofStatisticActivity.MOFDataType) {

        var progressList: List<WarningStatisticProgress>? = null
        // BRANCH reads districtsProgress, and any type other than BRANCH, COMPANY or USER falls to
        // scopeOfWorkProgress.
        when(type) {
            MofStatisticActivity.MOFDataType.BRANCH -> {
                progressList = apiState.value.dataResponse?.warningStatisticData?.districtsProgress
            }

            MofStatisticActivity.MOFDataType.COMPANY -> {
                progressList = apiState.value.dataResponse?.warningStatisticData?.companiesProgress
            }

            MofStatisticActivity.MOFDataType.USER -> {
                progressList = apiState.value.dataResponse?.warningStatisticData?.usersProgress
            }

            else -> {
                progressList = apiState.value.dataResponse?.warningStatisticData?.scopeOfWorkProgress
            }
        }
        // A missing response or list becomes an empty list, never null.
        _uiState.update {
            it.copy(
                selectedData = progressList ?: emptyList()
            )
        }
    }

    data class WarningStatisticUiState(
        val selectedYear: ReportStatisticFilterItem? = null,
        val selectedType: ReportStatisticFilterItem? = null,
        val selectedState: ReportStatisticFilterItem? = null,
        val selectedBar: StatisticChartItem? = null,
        val selectedData: List<WarningStatisticProgress> = emptyList(),
        val bars: List<StatisticChartItem> = emptyList(),
        val maxBar: Float = 0f
    )
}

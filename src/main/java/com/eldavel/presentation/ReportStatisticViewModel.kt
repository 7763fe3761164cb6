package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchReportStatisticUseCase
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.entity.ReportStatisticParam
import com.eldavel.entity.ReportStatisticProgress
import com.eldavel.entity.StatisticChartItem
import com.eldavel.rest.response.ReportStatisticResponse
import com.eldavel.ui.WarningStatisticActivity.ChipFilterType
import com.eldavel.ui.WarningStatisticActivity.FilterType
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.Pair
import javax.inject.Inject

class ReportStatisticViewModel @Inject constructor(
    private val reportStatisticUseCase: FetchReportStatisticUseCase
) : ViewModel() {

    /**
     * Internal mutable state related to @see [ReportStatisticResponse]
     * not intended to be exposed to UI layer
     */
    private val _apiState =
        MutableStateFlow(ApiCallerState<ReportStatisticResponse>())

    /**
     * Exposed the state of Api Call that can be listened by UI Layer
     * as [StateFlow]
     */
    val apiState = _apiState.asStateFlow()

    /**
     * Internal mutable State related to UI layer
     * contains all state representation used by UI
     */
    private val _uiState = MutableStateFlow(ReportStatisticUiState())

    /**
     * Exposed UI state for consumed by UI layer
     */
    val uiState = _uiState.asStateFlow()

    /**
     * @see [ReportStatisticParam] state wrapper
     */
    private val apiParamState = MutableStateFlow(ReportStatisticParam())

    private val calendar = Calendar.getInstance()

    private var selectedMonth = "1"

    private var fetchJob: Job? = null

    private val _listFilter = mutableStateListOf<Pair<ChipFilterType, String>>()

    val listFilterState: List<Pair<ChipFilterType, String>> = _listFilter

    init {
        // Calendar.MONTH is zero-based, so March (2) becomes "3". It is read once, so a ViewModel
        // that lives past a month boundary keeps the old month.
        selectedMonth = (calendar.get(Calendar.MONTH) + 1).toString()
    }

    /**
     * Every call starts a new collector in viewModelScope and cancels the previous one, so only
     * the latest request writes to _apiState.
     */
    private fun fetchWarningStatistic(param: ReportStatisticParam) {
        fetchJob?.cancel()
        fetchJob = reportStatisticUseCase(param)
            .onEach { data ->
                Util.apiCallHandler(resource = data, state = _apiState)
            }
            .launchIn(viewModelScope)
    }

    fun firstFetchReportStatistic(reportType: String) {
        apiParamState.update { it.copy(type = reportType) }
        // The type is written first so that the request below carries it.
        fetchWarningStatistic(apiParamState.value)
    }

    fun initChipFilterList(chipList: List<Pair<ChipFilterType, String>>) {
        // Appends without clearing, so calling this twice duplicates the chips.
        _listFilter.addAll(chipList)
    }

    fun selectedData(
        selectedYear: ReportStatisticFilterItem?,
        selectedType: ReportStatisticFilterItem?,
        selectedState: ReportStatisticFilterItem?,
        selectedBar: StatisticChartItem?,
        progress: List<ReportStatisticProgress>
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
        _uiState.update { it.copy(bars = bars, maxBar = maxBar) }
    }

    fun setSelectedBar(chartItem: StatisticChartItem) {
        _uiState.update { it.copy(selectedBar = chartItem ) }

        // Refetches only when the tapped bar's month differs from the requested one, compared as
        // text (month 3 becomes "3"). Tapping a bar in the same month only moves the selection.
        if (!apiParamState.value.month.contentEquals(chartItem.month.toString())) {
            apiParamState.update { it.copy(month = chartItem.month.toString()) }
            fetchWarningStatistic(apiParamState.value)
        }

    }

    fun submitSelectedFilter(
        type: FilterType,
        item: ReportStatisticFilterItem
    ) {
        // Any filter type other than YEAR or CATEGORY is treated as the condition state filter,
        // both here and in the request parameters below.
        when (type) {
            FilterType.YEAR -> _uiState.update { it.copy(selectedYear = item ) }
            FilterType.CATEGORY -> _uiState.update { it.copy(selectedType = item) }
            else -> _uiState.update { it.copy(selectedState = item) }
        }

        when (type) {
            // Changing the year also resets the month to the current calendar month taken at
            // construction, not the month of the selected bar.
            FilterType.YEAR -> apiParamState.update { it.copy(month = selectedMonth, year = item.filterId) }
            FilterType.CATEGORY -> apiParamState.update { it.copy(type = item.filterId) }
            else -> apiParamState.update { it.copy(stateId = item.filterId) }
        }

        // Always refetches, even when the same item is chosen again.
        fetchWarningStatistic(apiParamState.value)
    }

    fun updateChipFilterData(type: ChipFilterType) {
        // Reads the most recent API response. Before any data arrives it is null, and the progress
        // list falls back to empty.
        val dataResponse =
            apiState.value.dataResponse
        // Any chip type other than DISTRICT or COMPANY reads the routes list.
        val list = when (type) {
            ChipFilterType.DISTRICT -> dataResponse?.reportStatisticData?.districts
            ChipFilterType.COMPANY -> dataResponse?.reportStatisticData?.companies
            else -> dataResponse?.reportStatisticData?.routes
        }
        _uiState.update { it.copy(selectedData = list ?: listOf()) }
    }

    fun updateFilterText(menu: Pair<ChipFilterType, String>) {
        // Replaces the second chip in place, so initChipFilterList must have supplied at least two
        // entries, or this throws IndexOutOfBoundsException.
        _listFilter[1] = menu
    }

    /** Data class that can be used to represent
     * UI state in [ReportStatisticUiState]
     *
     * @property selectedYear [ReportStatisticFilterItem] as selected year
     * @property selectedType [ReportStatisticFilterItem] as selected Report Type
     * @property selectedState [ReportStatisticFilterItem] as selected condition state
     * @property selectedBar [StatisticChartItem] selected bar on graph
     * @property selectedData [List] of [ReportStatisticProgress] that bound to status/completion
     * UI
     *
     */

    data class ReportStatisticUiState(
        val selectedYear: ReportStatisticFilterItem? = null,
        val selectedType: ReportStatisticFilterItem? = null,
        val selectedState: ReportStatisticFilterItem? = null,
        val selectedBar: StatisticChartItem? = null,
        val selectedData: List<ReportStatisticProgress> = listOf(),
        val bars: List<StatisticChartItem> = listOf(),
        val maxBar: Float = 0f
    )
}

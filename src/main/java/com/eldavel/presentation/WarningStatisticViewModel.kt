/*
 * Holds the state of a warning-statistics screen. Request parameters live in a private flow,
 * statistics are fetched through the use case, and the API result and the user's selections are
 * published as read-only state flows. firstFetchWarningStatistic sets the report type and makes
 * the first request. After that, picking a chart bar or submitting a filter edits the month, year,
 * type or state and fetches again. updateChipFilterData reads the last API response to pick the
 * progress list for a chip. The chip list is a Compose snapshot list and must be seeded by
 * initChipFilterList before updateFilterText can replace its second entry.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchWarningStatisticUseCase
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.entity.ReportStatisticParam
import com.eldavel.entity.StatisticChartItem
import com.eldavel.entity.WarningStatisticProgress
import com.eldavel.rest.response.WarningStatisticResponse
import com.eldavel.ui.WarningStatisticActivity.ChipFilterType
import com.eldavel.ui.WarningStatisticActivity.FilterType
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.Pair
import javax.inject.Inject

class WarningStatisticViewModel @Inject constructor(
    private val warningStatisticUseCase: FetchWarningStatisticUseCase
) : ViewModel() {
    private val _apiState: MutableStateFlow<ApiCallerState<WarningStatisticResponse>> = MutableStateFlow(ApiCallerState())
    /**
     * The type is star-projected, so readers such as updateChipFilterData must cast dataResponse
     * back to WarningStatisticResponse.
     */
    val apiState: StateFlow<ApiCallerState<*>>
        get() = _apiState.asStateFlow()

    private val _uiState: MutableStateFlow<WarningStatisticUiState> = MutableStateFlow(WarningStatisticUiState())
    val uiState: StateFlow<WarningStatisticUiState>
        get() = _uiState.asStateFlow()

    private val apiParamState = MutableStateFlow(ReportStatisticParam())
    private val calendar = Calendar.getInstance()
    private var selectedMonth = "1"
    private val _listFilter = mutableStateListOf<Pair<ChipFilterType, String>>()
    val listFilterState: List<Pair<ChipFilterType, String>>
        get() = _listFilter

    init {
        // Calendar.MONTH is zero-based, so January (0) becomes "1" and December (11) becomes "12".
        selectedMonth = (calendar.get(Calendar.MONTH) + 1).toString()
    }

    private fun fetchWarningStatistic(param: ReportStatisticParam) {
        // Each call starts a new collection in viewModelScope and does not cancel earlier ones.
        // Every emission, whichever request it came from, is routed into _apiState by
        // Util.apiCallHandler.
        warningStatisticUseCase.invoke(param)
            .onEach {
                Util.apiCallHandler(resource = it, state = _apiState)
            }
            .launchIn(viewModelScope)
    }

    fun firstFetchWarningStatistic(reportType: String) {
        apiParamState.update { it.copy(type = reportType) }
        // This reads the value after the update, so the request carries the new type.
        fetchWarningStatistic(apiParamState.value)
    }

    fun initChipFilterList(chipList: List<Pair<ChipFilterType, String>>) {
        // This appends, so calling it twice duplicates the chips.
        _listFilter.addAll(chipList)
    }

    fun selectedData(
        reportYearFilter: ReportStatisticFilterItem?,
        selectedReportType: ReportStatisticFilterItem?,
        selectedReportState: ReportStatisticFilterItem?,
        selectedBar: StatisticChartItem?,
        progress: List<WarningStatisticProgress>
    ) {
        _uiState.update {
            it.copy(
                selectedYear = reportYearFilter,
                selectedType = selectedReportType,
                selectedState = selectedReportState,
                selectedBar = selectedBar,
                selectedData = progress
            )
        }
    }

    fun setChartData(bars: List<StatisticChartItem>, maxBar: Float) {
        _uiState.update { it.copy(bars = bars, maxBar = maxBar) }
    }

    fun setSelectedBar(chartItem: StatisticChartItem) {
        _uiState.update { it.copy(selectedBar = chartItem) }

        // Fetches only when the month actually changes. With month "3" in the parameters, a bar
        // for month 3 just updates the selection, while a bar for month 4 triggers a request.
        if (apiParamState.value.month != chartItem.month.toString()) {
            apiParamState.update { it.copy(month = chartItem.month.toString()) }
            fetchWarningStatistic(apiParamState.value)
        }
    }

    // Function to update the selected filter
    fun submitSelectedFilter(type: FilterType, item: ReportStatisticFilterItem) {
        // Any FilterType other than YEAR or CATEGORY is treated as the state filter.
        when (type) {
            FilterType.YEAR -> _uiState.update { it.copy(selectedYear = item) }
            FilterType.CATEGORY -> _uiState.update { it.copy(selectedType = item) }
            else -> _uiState.update { it.copy(selectedState = item) }
        }

        when (type) {
            // A new year also resets the month to the construction-time month, so a month chosen
            // through setSelectedBar is replaced.
            FilterType.YEAR -> apiParamState.update { it.copy(month = selectedMonth, year = item.filterId) }
            FilterType.CATEGORY -> apiParamState.update { it.copy(type = item.filterId) }
            else -> apiParamState.update { it.copy(stateId = item.filterId) }
        }

        fetchWarningStatistic(apiParamState.value)
    }

    fun updateChipFilterData(type: ChipFilterType) {
        // DISTRICT, COMPANY and USER map to their own progress lists, and any other chip falls
        // back to scope of work. Before a response arrives, data is null and filterResponse stays
        // null.
        val filterResponse = when (type) {
            ChipFilterType.DISTRICT -> {
                val data = apiState.value.dataResponse as WarningStatisticResponse?
                data?.warningStatisticData?.districtsProgress
            }
            ChipFilterType.COMPANY -> {
                val data = apiState.value.dataResponse as WarningStatisticResponse?
                data?.warningStatisticData?.companiesProgress
            }
            ChipFilterType.USER -> {
                val data = apiState.value.dataResponse as WarningStatisticResponse?
                data?.warningStatisticData?.usersProgress
            }
            else -> {
                val data = apiState.value.dataResponse as WarningStatisticResponse?
                data?.warningStatisticData?.scopeOfWorkProgress
            }
        }

        // A missing response or list clears the selection to an empty list rather than keeping
        // stale data.
        _uiState.update { it.copy(selectedData = filterResponse ?: emptyList()) }
    }

    fun updateFilterText(menu: Pair<ChipFilterType, String>) {
        // Always overwrites index 1. This throws IndexOutOfBoundsException if fewer than two chips
        // were added.
        _listFilter[1] = menu
    }

    /**
     * An immutable snapshot that is only changed through copy inside update, so fields not named
     * in a call keep their values.
     */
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

/*
 * Holds the state of a district report screen: a StateFlow with the API call state of the report
 * fetch, plus Compose snapshot lists for reports, date filters and districts. The bind methods
 * refill those lists in place, and fetchJKRDistrictReport collects the use case flow in
 * viewModelScope, passing each emission to Util.apiCallHandler together with _fetchState.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchJKRDistrictReportUseCase
import com.eldavel.domain.JKRDistrictParam
import com.eldavel.domain.MonthlyReportParam
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.JKRReport
import com.eldavel.entity.TermItem
import com.eldavel.rest.response.JKRReportDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class JKRReportViewModel @Inject constructor(private val monthlyReportUseCase: FetchJKRDistrictReportUseCase) :
    ViewModel() {
    /**
     * Starts from a default ApiCallerState() and is exposed read-only through apiFetchState.
     */
    private val _fetchState: MutableStateFlow<ApiCallerState<JKRReportDataResponse>> = MutableStateFlow(ApiCallerState())
    val apiFetchState: StateFlow<ApiCallerState<JKRReportDataResponse>> = _fetchState.asStateFlow()

    private val _listMonthlyReport: SnapshotStateList<JKRReport> = mutableStateListOf()
    /**
     * Typed as a plain List over the same SnapshotStateList, so the UI recomposes on changes but
     * cannot mutate it through this type.
     */
    val monthlyReportList: List<JKRReport> = _listMonthlyReport

    private val _listDateFilter: SnapshotStateList<CalendarItem> = mutableStateListOf()
    val listDateFilterState: List<CalendarItem> = _listDateFilter

    private val _districtList: SnapshotStateList<TermItem> = mutableStateListOf()
    val districtList: List<TermItem> = _districtList

    private val _branchList: SnapshotStateList<TermItem> = mutableStateListOf()
    private val branchListState: List<TermItem> = _branchList

    private val _paramState = MutableStateFlow<MonthlyReportParam>(MonthlyReportParam())
    private val paramState: StateFlow<MonthlyReportParam> = _paramState.asStateFlow()

    /**
     * Clearing and refilling, rather than assigning a new list, keeps the instance that
     * districtList points to; an empty filter leaves the list empty.
     */
    fun bindDistrictFilter(filter: List<TermItem>) {
        _districtList.clear()
        _districtList.addAll(filter)
    }

    fun bindFilterDate(filter: List<CalendarItem>) {
        _listDateFilter.clear()
        _listDateFilter.addAll(filter)
    }

    /**
     * Replaces every previous report with the given data.
     */
    fun bindReport(data:List<JKRReport>) {
        _listMonthlyReport.clear()
        _listMonthlyReport.addAll(data)
    }

    /**
     * Each call starts an independent collection whose Job is not kept; it runs until the flow
     * completes or viewModelScope is cancelled when the ViewModel is cleared.
     */
    fun fetchJKRDistrictReport(
        param: JKRDistrictParam
    ) {
        monthlyReportUseCase
            .invoke(
                param
            )
            .onEach { res ->
                Util.apiCallHandler(resource = res, state = _fetchState)
            }
            .launchIn(viewModelScope)
    }
}

/*
 * Holds the monthly report screen's state: the outcome of report requests, four Compose snapshot
 * lists for reports, dates, companies and branches, and the chosen company and branch. The bind
 * functions are fed by the caller and swap a list's whole content. fetchMonthlyReport takes its
 * parameters as an argument and does not read paramState itself.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchMonthlyReportUseCase
import com.eldavel.domain.MonthlyReportParam
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.MonthlyReport
import com.eldavel.entity.MonthlySearchFilter
import com.eldavel.entity.TermItem
import com.eldavel.rest.response.MonthlyReportDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class MonthlyReportViewModel @Inject constructor(private val monthlyReportUseCase: FetchMonthlyReportUseCase) : ViewModel() {

    private val _fetchState: MutableStateFlow<ApiCallerState<MonthlyReportDataResponse>> = MutableStateFlow(
        ApiCallerState()
    )
    val apiFetchState = _fetchState.asStateFlow()

    private val _listMonthlyReport: SnapshotStateList<MonthlyReport> = mutableStateListOf()
    val monthlyReportList : List<MonthlyReport> = _listMonthlyReport

    private val _listDateFilter: SnapshotStateList<CalendarItem> = mutableStateListOf()
    val listDateFilterState : List<CalendarItem> = _listDateFilter

    private val _companyList: SnapshotStateList<TermItem> = mutableStateListOf()
    val companyListState : List<TermItem> = _companyList

    private val _branchList: SnapshotStateList<TermItem> = mutableStateListOf()
    val branchListState : List<TermItem> = _branchList

    /**
     * Changed only through updateSelectedBranch and updateSelectedCompany; each keeps the other
     * pair and any other fields as they were.
     */
    private val _paramState: MutableStateFlow<MonthlyReportParam> = MutableStateFlow(MonthlyReportParam())
    val paramState = _paramState.asStateFlow()


    /**
     * Clearing first makes each bind replace the list rather than append, so binding the same data
     * twice leaves one copy.
     */
    private fun bindBranchFilter(list: List<TermItem>) {
        _branchList.clear()
        _branchList.addAll(list)
    }

    private fun bindCompanyFilter(list: List<TermItem>) {
        _companyList.clear()
        _companyList.addAll(list)
    }

    /**
     * A null filter leaves both company and branch lists unchanged.
     */
    fun bindFilterData(filter: MonthlySearchFilter?) {
        filter?.let {
            bindCompanyFilter(it.company)
            bindBranchFilter(it.branches)
        }
    }

    fun bindFilterDate(filter: List<CalendarItem>) {
        _listDateFilter.clear()
        _listDateFilter.addAll(filter)
    }

    fun bindReport(data: List<MonthlyReport>) {
        _listMonthlyReport.clear()
        _listMonthlyReport.addAll(data)
    }

    /**
     * Each call starts its own collection in viewModelScope; every emitted state goes through
     * Util.apiCallHandler into _fetchState.
     */
    fun fetchMonthlyReport(param: MonthlyReportParam) {
        monthlyReportUseCase(param)
            .onEach { state ->
                Util.apiCallHandler(resource = state, state = _fetchState)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Nulls are stored as given, so passing null for both clears the branch choice.
     */
    fun updateSelectedBranch(branchId: Int?, branchName: String?) {
        _paramState.update {
            it.copy(
                branchId = branchId,
                branchName = branchName
            )
        }
    }

    fun updateSelectedCompany(companyId: Int?, companyName: String?) {
        _paramState.update {
            it.copy(
                companyId = companyId,
                companyName = companyName
            )
        }
    }
}

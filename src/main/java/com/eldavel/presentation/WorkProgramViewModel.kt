/*
 * Holds the work program screen's fetch state as a read-only StateFlow, next to two Compose
 * snapshot lists for programs and calendar date filters. fetchWorkProgram only feeds use-case
 * emissions to apiCallHandler, and the lists change only through the bind methods.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchWorkProgramUseCase
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.WorkProgram
import com.eldavel.entity.WorkProgramParam
import com.eldavel.rest.response.WorkProgramDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util.apiCallHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class WorkProgramViewModel @Inject constructor(private val fetchWorkProgramUseCase: FetchWorkProgramUseCase) : ViewModel() {

    private val _fetchState = MutableStateFlow(ApiCallerState<WorkProgramDataResponse>())
    val apiFetchState = _fetchState.asStateFlow()

    private val _listWorkProgram = mutableStateListOf<WorkProgram>()
    val listWorkProgramState: List<WorkProgram> = _listWorkProgram

    private val _listDateFilter = mutableStateListOf<CalendarItem>()
    val listDateFilterState: List<CalendarItem> = _listDateFilter

    /**
     * Always replaces the whole date filter list; an empty input leaves it empty.
     */
    fun bindFilterDate(filter: List<CalendarItem>) {
        _listDateFilter.clear()
        _listDateFilter.addAll(filter)
    }

    /**
     * replace true clears the programs before adding; false appends after the existing items.
     */
    fun bindOrderData(replace: Boolean, list: List<WorkProgram>) {
        if (replace) {
            _listWorkProgram.clear()
        }
        _listWorkProgram.addAll(list)
    }

    /**
     * Each call starts a separate collection in viewModelScope that writes to _fetchState.
     */
    fun fetchWorkProgram(param: WorkProgramParam) {
        fetchWorkProgramUseCase(param).onEach {
            apiCallHandler(state = _fetchState, resource = it)
        }.launchIn(viewModelScope)
    }
}

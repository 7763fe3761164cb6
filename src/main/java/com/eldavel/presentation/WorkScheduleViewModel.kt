/*
 * Holds the work schedule and lets the screen filter it by route text without fetching again.
 * bindScheduleData fills both the visible snapshot list and a plain backup copy. search and
 * resetFilter rebuild the visible list from that backup, so they only work after data has been
 * bound. The fetch state is exposed as a read-only StateFlow and reset to IDLE separately.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchWorkScheduleUseCase
import com.eldavel.entity.RemoteReport
import com.eldavel.rest.response.ProgramReportDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util.apiCallHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class WorkScheduleViewModel @Inject constructor(private val workScheduleUseCase: FetchWorkScheduleUseCase) : ViewModel() {

    private val _fetchWorkScheduleState = MutableStateFlow(ApiCallerState<ProgramReportDataResponse>())
    val apiWorkSchedule = _fetchWorkScheduleState.asStateFlow()

    private val _listWorkSchedule = mutableStateListOf<RemoteReport>()
    val listWorkSchedule: List<RemoteReport> = _listWorkSchedule

    /**
     * A plain list, not snapshot state, because the UI never reads it. It is the full source for
     * search and resetFilter and changes only in bindScheduleData.
     */
    private val backupListWorkSchedule = mutableListOf<RemoteReport>()

    fun bindScheduleData(data: List<RemoteReport>) {
        _listWorkSchedule.clear()
        _listWorkSchedule.addAll(data)
        backupListWorkSchedule.clear()
        backupListWorkSchedule.addAll(data)
    }

    fun getWorkSchedule() {
        workScheduleUseCase().onEach {
            apiCallHandler(state = _fetchWorkScheduleState, resource = it)
        }.launchIn(viewModelScope)
    }

    /**
     * Matching is case-insensitive on route and always starts from the backup, not from the
     * current filtered list. For example, "north" matches "North Gate", and an empty query matches
     * every item.
     */
    fun search(queryText: String) {
        val newList = mutableListOf<RemoteReport>()
        backupListWorkSchedule.forEach {
            if (it.route.contains(queryText, true)) {
                newList.add(it)
            }
        }
        _listWorkSchedule.clear()
        _listWorkSchedule.addAll(newList)
    }

    /**
     * Restores every bound item and discards the current search result.
     */
    fun resetFilter() {
        _listWorkSchedule.clear()
        _listWorkSchedule.addAll(backupListWorkSchedule)
    }

    fun resetApiScheduleState() {
        _fetchWorkScheduleState.update { it.copy(state = ResourceState.IDLE) }
    }
}

/*
 * Exposes two API fetches for one disaster as read-only state flows, plus a Compose-observable
 * list of history entries. Each fetch method collects a use-case flow in the ViewModel scope and
 * hands every emission, with its own mutable state, to Util.apiCallHandler. The list is filled
 * separately through bindDisasterHistory.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldavel.domain.FetchDisasterHistoryUseCase
import com.eldavel.domain.FetchDisasterNotesHistoryUseCase
import com.eldavel.entity.BaseDisasterHistory
import com.eldavel.rest.response.DisasterHistoryDataResponse
import com.eldavel.rest.response.DisasterNotesHistoryDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class DisasterHistoryViewModel @Inject constructor(
    private val disasterHistoryUseCase: FetchDisasterHistoryUseCase,
    private val notesHistoryUseCase: FetchDisasterNotesHistoryUseCase
) : ViewModel() {
    /**
     * Only apiFetchState, a read-only view of this flow, is exposed outside the class.
     */
    private val _fetchState = MutableStateFlow(ApiCallerState<DisasterHistoryDataResponse>())
    val apiFetchState = _fetchState.asStateFlow()

    private val _fetchNotesState = MutableStateFlow(ApiCallerState<DisasterNotesHistoryDataResponse>())
    val apiNotesState = _fetchNotesState.asStateFlow()

    private val _listHistory = mutableStateListOf<BaseDisasterHistory>()
    /**
     * This is a read-only view of the same snapshot list, so Compose readers see each change made
     * by bindDisasterHistory.
     */
    val listHistory: List<BaseDisasterHistory> = _listHistory

    fun fetchDisasterHistory(disasterId: Int) {
        // Each call starts a new collection that lasts until the ViewModel is cleared, so calling
        // twice runs both collections into the same state.
        disasterHistoryUseCase(disasterId)
            .onEach { Util.apiCallHandler(resource = it, state = _fetchState) }
            .launchIn(viewModelScope)
    }

    fun fetchNotesHistory(disasterId: Int) {
        notesHistoryUseCase(disasterId)
            .onEach { Util.apiCallHandler(resource = it, state = _fetchNotesState) }
            .launchIn(viewModelScope)
    }

    fun bindDisasterHistory(data: List<BaseDisasterHistory>) {
        // Clearing and then adding replaces the whole list, and an empty input leaves it empty.
        with(_listHistory) {
            clear()
            addAll(data)
        }
    }
}

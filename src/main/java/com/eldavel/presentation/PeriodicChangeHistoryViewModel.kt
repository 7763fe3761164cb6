/*
 * Loads pages of periodic change history and keeps the rows for display. Fetch results pass
 * through Util.apiCallHandler into a StateFlow. bindHistoryData adds rows to a Compose state list.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchPeriodicChangeHistoryUseCase
import com.eldavel.entity.PeriodicChangeHistory
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class PeriodicChangeHistoryViewModel @Inject constructor(
    private val changeHistoryUseCase: FetchPeriodicChangeHistoryUseCase
): ViewModel() {
    private val _fetchHistoryState = MutableStateFlow(ApiCallerState<BaseDataResponse<PeriodicChangeHistory>>())
    val apiHistoryState = _fetchHistoryState.asStateFlow()

    private val _listHistory = mutableStateListOf<PeriodicChangeHistory>()
    val listHistoryState: List<PeriodicChangeHistory> = _listHistory

    /**
     * Each call starts a new collection in viewModelScope, which ends when the ViewModel is
     * cleared; a later call does not cancel an earlier one.
     */
    fun fetchPeriodicChangeHistory(page: Int) {
        changeHistoryUseCase(page).map {
            Util.apiCallHandler(resource = it, state = _fetchHistoryState)
        }.launchIn(viewModelScope)
    }

    /**
     * Appends only and nothing here clears the list, so binding the same page twice duplicates its
     * rows.
     */
    fun bindHistoryData(data: List<PeriodicChangeHistory>) {
        _listHistory.addAll(data)
    }
}

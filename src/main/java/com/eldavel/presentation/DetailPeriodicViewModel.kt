/*
 * Exposes a periodic item's details in two independent flows: a DetailPeriodic handed in through
 * bindDetailPeriodic, and the fetch state of a DetailPeriodicResponse loaded by
 * FetchDetailPeriodicUseCase. Fetching does not update detailPeriodic.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchDetailPeriodicUseCase
import com.eldavel.domain.FetchPeriodicChangeHistoryUseCase
import com.eldavel.entity.DetailPeriodic
import com.eldavel.rest.response.DetailPeriodicResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class DetailPeriodicViewModel @Inject constructor(
    private val fetchDetailPeriodicUseCase: FetchDetailPeriodicUseCase,
    private val changeHistoryUseCase: FetchPeriodicChangeHistoryUseCase
) : ViewModel() {

    private val _fetchDetailState = MutableStateFlow(ApiCallerState<DetailPeriodicResponse>())
    val apiFetchDetailState = _fetchDetailState.asStateFlow()

    /**
     * Stays null until bindDetailPeriodic is called.
     */
    private val _detailPeriodicState = MutableStateFlow<DetailPeriodic?>(null)
    val detailPeriodic = _detailPeriodicState.asStateFlow()


    fun bindDetailPeriodic(detailPeriodic: DetailPeriodic) {
        _detailPeriodicState.value = detailPeriodic
    }

    fun fetchDetailPeriodic(periodicId: Int) {
        // Collection ends when the ViewModel is cleared. Calling again with another id starts a
        // second collection that writes the same state.
        fetchDetailPeriodicUseCase.invoke(periodicId)
            .onEach { Util.apiCallHandler(resource = it, state = _fetchDetailState) }
            .launchIn(viewModelScope)
    }
}

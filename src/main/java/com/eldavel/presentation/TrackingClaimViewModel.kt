/*
 * Holds the screen state for a list of tracking claims and for one claim's detail. Each fetch
 * method collects a use-case flow in viewModelScope and hands every emitted status to
 * Util.apiCallHandler with its private MutableStateFlow, which the UI reads through the matching
 * read-only StateFlow. The claim list and the date filter are Compose snapshot lists that the
 * caller fills through the bind methods.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchDetailTrackingClaimUseCase
import com.eldavel.domain.FetchTrackingClaimUseCase
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.TrackingClaim
import com.eldavel.entity.TrackingClaimParam
import com.eldavel.rest.response.DetailTrackingClaimResponse
import com.eldavel.rest.response.TrackingClaimDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class TrackingClaimViewModel @Inject internal constructor(
    private val trackingClaimUseCase: FetchTrackingClaimUseCase,
    private val detailTrackingClaimUseCase: FetchDetailTrackingClaimUseCase,
) :
    ViewModel() {

    private val _fetchState = MutableStateFlow(ApiCallerState<TrackingClaimDataResponse>())
    val apiFetchState: StateFlow<ApiCallerState<TrackingClaimDataResponse>> = _fetchState.asStateFlow()

    private val _fetchDetailState = MutableStateFlow(ApiCallerState<DetailTrackingClaimResponse>())
    val apiFetchDetailState: StateFlow<ApiCallerState<DetailTrackingClaimResponse>> = _fetchDetailState.asStateFlow()

    private val _listTrackingClaim = mutableStateListOf<TrackingClaim>()
    /**
     * Exposes the same snapshot list typed as List, so readers see every change but cannot mutate
     * it from outside.
     */
    val listTrackingClaimState: List<TrackingClaim> = _listTrackingClaim

    private val _listDateFilter = mutableStateListOf<CalendarItem>()
    val listDateFilterState: List<CalendarItem> = _listDateFilter

    /**
     * With reset false the items are appended, e.g. a current list of 10 plus 5 new items gives
     * 15; with reset true the result is just the 5 new items.
     */
    fun bindClaimData(reset: Boolean, list: List<TrackingClaim>) {
        if (reset) {
            _listTrackingClaim.clear()
        }
        _listTrackingClaim.addAll(list)
    }

    /**
     * Always replaces the whole filter, so passing an empty list clears it.
     */
    fun bindFilterDate(filter: List<CalendarItem>) {
        _listDateFilter.clear()
        _listDateFilter.addAll(filter)
    }

    /**
     * Each call starts a new collection whose Job is not kept, so earlier calls keep running until
     * their flows finish or the ViewModel is cleared, and all of them write into the same detail
     * state.
     */
    fun fetchDetailTrackingClaim(claimId: String?) {
        detailTrackingClaimUseCase.invoke(claimId).onEach { status ->
            Util.apiCallHandler(resource = status, state = _fetchDetailState)
        }.launchIn(viewModelScope)
    }

    fun fetchTrackingClaim(param: TrackingClaimParam) {
        trackingClaimUseCase.invoke(param)
            .onEach { status ->
                Util.apiCallHandler(resource = status, state = _fetchState)
            }.launchIn(viewModelScope)
    }
}

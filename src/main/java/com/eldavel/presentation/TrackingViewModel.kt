/*
 * Backs the tracking screens. It reads stored tracking points from the repository and runs the
 * submit, list, detail and delete requests through their use cases. It also holds
 * Compose-observable lists of loaded trackings and date filters. Each request method collects its
 * use case flow in viewModelScope and passes every emitted resource, with its own
 * MutableStateFlow, to Util.apiCallHandler. Nothing here copies fetch results into the lists, so
 * callers fill them through the bind methods.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldavel.domain.DeleteTrackingUseCase
import com.eldavel.domain.FetchDetailTrackingUseCase
import com.eldavel.domain.FetchTrackingUseCase
import com.eldavel.domain.SubmitTrackingUseCase
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.Tracking
import com.eldavel.entity.TrackingParam
import com.eldavel.repository.TrackingRepository
import com.eldavel.rest.body.TrackingBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DetailTrackingResponse
import com.eldavel.rest.response.SubmitTrackingResponse
import com.eldavel.rest.response.TrackingDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class TrackingViewModel @Inject constructor(
    private val trackingRepository: TrackingRepository,
    private val submitTrackingUseCase: SubmitTrackingUseCase,
    private val fetchTrackingUseCase: FetchTrackingUseCase,
    private val fetchDetailTrackingUseCase: FetchDetailTrackingUseCase,
    private val deleteTrackingUseCase: DeleteTrackingUseCase,
) : ViewModel() {

    private val _submitState = MutableStateFlow(ApiCallerState<SubmitTrackingResponse>())
    val submitApiState = _submitState.asStateFlow()

    private val _fetchState = MutableStateFlow(ApiCallerState<TrackingDataResponse>())
    val fetchApiState = _fetchState.asStateFlow()

    /**
     * Only deleteTracking writes this state.
     */
    private val _updateState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val updateApiState = _updateState.asStateFlow()

    private val _fetchDetailState = MutableStateFlow(ApiCallerState<DetailTrackingResponse>())
    val fetchDetailApiState = _fetchDetailState.asStateFlow()

    /**
     * Snapshot list that Compose reads; exposing it only as a List keeps all writes inside the
     * bind methods.
     */
    private val _listTracking = mutableStateListOf<Tracking>()
    val listTrackingState: List<Tracking> = _listTracking

    private val _listDateFilter = mutableStateListOf<CalendarItem>()
    val listDateFilterState: List<CalendarItem> = _listDateFilter

    fun trackingPoints() = trackingRepository.loadTrackingPoints()

    fun liveTrackingPoints() = trackingRepository.loadTrackingPointLiveData()

    fun trackingDataRow() = trackingRepository.trackingPointsCount()

    fun submitTrackingData(param: TrackingBody) {
        // Each call starts a new collection that ends when the ViewModel is cleared, so two quick
        // submits both run and both write _submitState.
        submitTrackingUseCase(param).onEach {
            Util.apiCallHandler(resource = it, state = _submitState)
        }.launchIn(viewModelScope)
    }

    fun bindFilterDate(filter: List<CalendarItem>) {
        // Clearing first makes this a full replacement, so an empty filter leaves an empty list.
        _listDateFilter.clear()
        _listDateFilter.addAll(filter)
    }

    fun bindTrackingData(clear: Boolean, list: List<Tracking>) {
        // With clear=true the list is replaced; with clear=false it is appended to, so 10 loaded
        // items plus a page of 5 gives 15, duplicates included.
        if (clear) {
            _listTracking.clear()
        }
        _listTracking.addAll(list)
    }

    fun fetchTrackingData(param: TrackingParam) {
        fetchTrackingUseCase(param).onEach {
            Util.apiCallHandler(resource = it, state = _fetchState)
        }.launchIn(viewModelScope)

    }

    fun fetchTrackingDetail(trackingId: Int) {
        fetchDetailTrackingUseCase(trackingId).onEach {
            Util.apiCallHandler(resource = it, state = _fetchDetailState)
        }.launchIn(viewModelScope)
    }

    fun deleteTracking(trackingId: Int) {
        // The delete result goes to _updateState tagged with DeleteCallId, with the arguments
        // passed by position.
        deleteTrackingUseCase(trackingId).onEach {
            Util.apiCallHandler(
                DetailTrackingApiCallId.DeleteCallId,
                it,
                _updateState
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Sets only the submit state back to IDLE, keeping its other fields through copy; the fetch,
     * detail and update states keep their last value.
     */
    fun resetApiState() {
        _submitState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }
}

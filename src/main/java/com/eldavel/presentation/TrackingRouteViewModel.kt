/*
 * Drives a tracking-route screen: it loads the routes for a claim and adds or removes single
 * routes. Loading writes into the fetch state, while adding and removing both write into one
 * shared create state, each passing its own TrackingRouteActivity call id to Util.apiCallHandler
 * with every status. The route list is a Compose snapshot list that the caller refills through
 * bindTrackingRouteData. The reset methods set a state back to IDLE once the UI has handled it.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.AddTrackingRouteUseCase
import com.eldavel.domain.FetchTrackingRouteUseCase
import com.eldavel.domain.RemoveTrackingRouteUseCase
import com.eldavel.entity.TrackingRoute
import com.eldavel.rest.body.AddTrackingBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.TrackingRouteDataResponse
import com.eldavel.ui.TrackingRouteActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class TrackingRouteViewModel @Inject internal constructor(
    private val trackingRouteUseCase: FetchTrackingRouteUseCase,
    private val addTrackingRouteUseCase: AddTrackingRouteUseCase,
    private val removeTrackingRouteUseCase: RemoveTrackingRouteUseCase,
) :
    ViewModel() {

    private val _fetchState = MutableStateFlow(ApiCallerState<TrackingRouteDataResponse>())
    val apiFetchState: StateFlow<ApiCallerState<TrackingRouteDataResponse>> = _fetchState.asStateFlow()

    /**
     * Shared by add and remove, so a later call of either overwrites what the other last reported.
     */
    private val _createState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val createApiState: StateFlow<ApiCallerState<BaseResponse>> = _createState.asStateFlow()

    private val _listTrackingRoute = mutableStateListOf<TrackingRoute>()
    val listTrackingRoute: List<TrackingRoute> = _listTrackingRoute

    fun bindTrackingRouteData(list: List<TrackingRoute>) {
        _listTrackingRoute.clear()
        _listTrackingRoute.addAll(list)
    }

    fun fetchTrackingRoute(claimId: Int) {
        trackingRouteUseCase.invoke(claimId)
            .onEach { status ->
                Util.apiCallHandler(resource = status, state = _fetchState)
            }.launchIn(viewModelScope)
    }

    /**
     * Retries until compareAndSet succeeds, so if another update lands between the read and the
     * write the loop copies from the newer value; only the state field changes and the other
     * fields of the latest value are kept.
     */
    fun resetCreateState() {
        while (true) {
            val current = _createState.value
            val updated = current.copy(state = ResourceState.IDLE)
            if (_createState.compareAndSet(current, updated)) break
        }
    }

    /**
     * Same retry loop as resetCreateState, applied to the fetch state.
     */
    fun resetFetchState() {
        while (true) {
            val current = _fetchState.value
            val updated = current.copy(state = ResourceState.IDLE)
            if (_fetchState.compareAndSet(current, updated)) break
        }
    }

    fun removeTrackingRoute(claimId: Int?) {
        // A null claimId is kept as a null value under the id key rather than dropping the entry.
        val body = mapOf("id" to claimId)
        removeTrackingRouteUseCase.invoke(body).onEach { status ->
            Util.apiCallHandler(
                TrackingRouteActivity.TrackingRouteApiCallId.RemoveCallId,
                status,
                _createState
            )
        }.launchIn(viewModelScope)
    }

    fun addTrackingRoute(param: AddTrackingBody) {
        addTrackingRouteUseCase.invoke(param).onEach { status ->
            Util.apiCallHandler(
                TrackingRouteActivity.TrackingRouteApiCallId.CreateCallId,
                status,
                _createState
            )
        }.launchIn(viewModelScope)
    }
}

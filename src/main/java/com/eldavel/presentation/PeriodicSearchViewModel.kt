package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchPeriodicSearchUseCase
import com.eldavel.entity.Periodic
import com.eldavel.entity.PeriodicSearchParam
import com.eldavel.rest.response.PeriodicReportDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Holds the search results list and the state of the latest search call.
 */
class PeriodicSearchViewModel @Inject constructor(
    private val searchUseCase: FetchPeriodicSearchUseCase
) : ViewModel() {
    private val _fetchState = MutableStateFlow(ApiCallerState<PeriodicReportDataResponse>())
    val apiFetchState = _fetchState.asStateFlow()
    private val _listPeriodic = mutableStateListOf<Periodic>()
    val listPeriodicState: List<Periodic> = _listPeriodic

    /**
     * Func to bind list of [Periodic] data to the [_listPeriodic]
     *
     * @property [reset] clears the list before binding when true
     * @property [filter] is a filtered list of Periodic data
     *
     * @see [_listPeriodic]
     */

    fun bindPeriodicData(reset: Boolean, filter: List<Periodic>) {
        // With reset false the page is appended for paging. No de-duplication is done, so binding
        // the same page twice duplicates its items.
        if (reset) _listPeriodic.clear()
        _listPeriodic.addAll(filter)
    }

    /**
     * Fetch Periodic Data with Search
     *
     * @property [param] the generated search parameter
     *
     * @see [PeriodicSearchParam]
     * @see [searchUseCase]
     * @see [Util.apiCallHandler]
     * @see [Periodic]
     *
     * */

    fun periodicSearch(param: PeriodicSearchParam) {
        // Each search starts its own collection and earlier ones keep running. Whichever emits
        // last sets _fetchState.
        searchUseCase.invoke(param).onEach { resource ->
            Util.apiCallHandler(resource = resource, state = _fetchState)
        }.launchIn(viewModelScope)
    }

}

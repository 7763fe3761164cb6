/*
 * Keeps the warning screens' data as observable state: three API call states exposed as read-only
 * StateFlows, Compose snapshot lists for inbox, site and search results, a nullable filter and a
 * two-slot badge list. The fetch and search methods collect a use case's flow in viewModelScope
 * and hand each emission to apiCallHandler together with the matching MutableStateFlow. They never
 * touch the lists, which change only through the bind methods. A caller therefore passes response
 * data to a bind method, and a reset method sets that call's state back to IDLE.
 */
package com.eldavel.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.DeleteReportWarningUseCase
import com.eldavel.domain.FetchDetailWarningInboxUseCase
import com.eldavel.domain.FetchWarningInboxUseCase
import com.eldavel.domain.FetchWarningSiteUseCase
import com.eldavel.domain.WarningSearchUseCase
import com.eldavel.entity.DailyReportSearchParam
import com.eldavel.entity.Filter
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.Report
import com.eldavel.entity.WarningInbox
import com.eldavel.rest.body.WarningInboxBody
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.rest.response.WarningInboxDataResponse
import com.eldavel.rest.response.WarningSiteDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util.apiCallHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class WarningViewModel @Inject constructor(
    private val fetchWarningInboxUseCase: FetchWarningInboxUseCase,
    private val fetchDetailWarningInboxUseCase: FetchDetailWarningInboxUseCase,
    private val fetchWarningSiteUseCase: FetchWarningSiteUseCase,
    private val deleteReportWarningUseCase: DeleteReportWarningUseCase,
    private val warningSearchUseCase: WarningSearchUseCase,
) : ViewModel() {

    /**
     * Each call state starts as a default ApiCallerState and is written only here, so collectors
     * of the public flow see every update but cannot change it.
     */
    private val _fetchWarningState = MutableStateFlow(ApiCallerState<WarningInboxDataResponse>())
    val apiWarningState = _fetchWarningState.asStateFlow()

    private val _fetchWarningSiteState = MutableStateFlow(ApiCallerState<WarningSiteDataResponse>())
    val apiWarningSiteState = _fetchWarningSiteState.asStateFlow()

    private val _searchWarningState = MutableStateFlow(ApiCallerState<DailyReportDataResponse>())
    val apiWarningSearchState = _searchWarningState.asStateFlow()

    private val _listWarning = mutableStateListOf<WarningInbox>()
    val listWarningState: List<WarningInbox> = _listWarning

    private val _listWarningSite = mutableStateListOf<RemoteReport>()
    val listWarningSiteState: List<RemoteReport> = _listWarningSite

    private val _listLocalWarning = mutableStateListOf<Report>()
    private val listLocalWarningSiteState: List<Report> = _listLocalWarning

    /**
     * Backing the filter with a MutableState means Compose readers of warningFilter recompose
     * whenever it is assigned. It starts as null.
     */
    private var warningFilterState: MutableState<Filter?> = mutableStateOf(null)
    var warningFilter: Filter?
        get() = warningFilterState.value
        set(value) {
            warningFilterState.value = value
        }
    private val _listWarningSearch = mutableStateListOf<RemoteReport>()
    val listWarningSearchState: List<RemoteReport> = _listWarningSearch

    /**
     * Holds exactly two entries, both 0 at first. setBadges writes by position, so only indexes 0
     * and 1 are valid.
     */
    private val _badges = mutableStateListOf(0, 0)
    val badges: List<Int> = _badges

    /**
     * copy keeps every other field of the current state and changes only its status to IDLE, so
     * the same result is not handled twice.
     */
    fun resetApiWarningState() {
        _fetchWarningState.update { it.copy(state = ResourceState.IDLE) }
    }

    fun resetApiWarningSearchState() {
        _searchWarningState.update { it.copy(state = ResourceState.IDLE) }
    }

    fun resetApiWarningSiteState() {
        _fetchWarningSiteState.update { it.copy(state = ResourceState.IDLE) }
    }

    /**
     * With replace true the list is cleared before adding; otherwise data is appended. For
     * example, 20 items plus 10 gives 30 with replace false and 10 with replace true. Duplicates
     * are not filtered out.
     */
    fun bindWarningReportData(replace: Boolean, data: List<WarningInbox>) {
        if (replace) {
            _listWarning.clear()
        }
        _listWarning.addAll(data)
    }
    fun bindWarningSearchData(replace: Boolean, data: List<RemoteReport>) {
        if (replace) {
            _listWarningSearch.clear()
        }
        _listWarningSearch.addAll(data)
    }

    fun bindWarningSiteData(replace: Boolean, data: List<RemoteReport>) {
        if (replace) {
            _listWarningSite.clear()
        }
        _listWarningSite.addAll(data)
    }

    /**
     * Every call launches a new collection in viewModelScope, so two overlapping calls both write
     * to _fetchWarningState.
     */
    fun fetchWarningReport(param: WarningInboxBody) {
        fetchWarningInboxUseCase(param).onEach {
            apiCallHandler(state = _fetchWarningState, resource = it)
        }.launchIn(viewModelScope)
    }

    fun fetchWarningSite(param: WarningInboxBody) {
        fetchWarningSiteUseCase(param).onEach {
            apiCallHandler(state = _fetchWarningSiteState, resource = it)
        }.launchIn(viewModelScope)
    }


    /**
     * onDone is optional and runs only for emissions whose status is SUCCESS, after apiCallHandler
     * has already processed that same emission.
     */
    fun searchWarning(param: DailyReportSearchParam, onDone: ((Filter?) -> Unit)? = null) {
        warningSearchUseCase(param).onEach {
            apiCallHandler(state = _searchWarningState, resource = it)
            if (onDone != null && it.status == ResourceState.SUCCESS) {
                // The response's filter object is changed in place: totalData takes the response
                // total, or 0 when data or total is missing. When searchFilter is null, onDone
                // receives null.
                val filter = it.data?.searchFilter
                if (filter != null) {
                    filter.totalData = it.data?.total ?: 0L
                }
                onDone(filter)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * An index outside 0..1 throws IndexOutOfBoundsException, because the list has only two slots.
     */
    fun setBadges(index: Int, badge: Int) {
        _badges[index] = badge
    }


}

package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.DeletePeriodicWorkMethodUseCase
import com.eldavel.domain.FetchPeriodicWorkMethodUseCase
import com.eldavel.entity.WorkMethod
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.PeriodicWorkTypeDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Fetch and remove report into separate states, so resetting one never disturbs the other.
 */
class PeriodicWorkTypeViewModel @Inject constructor(
    private val workMethodUseCase: FetchPeriodicWorkMethodUseCase,
    private val delPeriodicWMUseCase: DeletePeriodicWorkMethodUseCase
) : ViewModel() {
    private val _fetchWMState = MutableStateFlow(ApiCallerState<PeriodicWorkTypeDataResponse>())
    val apiFetchWorkTypeState = _fetchWMState.asStateFlow()
    private val _removeTypeState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiRemoveTypeState = _removeTypeState.asStateFlow()
    private val _listWorkMethod = mutableStateListOf<WorkMethod>()
    val listWMState: List<WorkMethod> = _listWorkMethod

    /**
     * Binds the [WorkMethod] data to the [_listWorkMethod]
     *
     * This fucntion reset the list when reset is true
     *
     * @param [reset] this parameter is for indicating if
     * it should reset the list of data when binding the data
     * or not
     *
     */

    fun bindOrderData(reset: Boolean, filter: List<WorkMethod>) {
        // With reset true the list is cleared and then filled. With reset false the items are
        // appended, and no duplicate check is made.
        if (reset) _listWorkMethod.clear()
        _listWorkMethod.addAll(filter)
    }

    /**
     * Function to delete the Fetched [WorkMethod]
     *
     * @property [id] contains the id of the Fetched [WorkMethod]
     * that will be deleted
     *
     */

    fun deletePeriodicWorkMethod(id: Int, reportID: Int) {
        // The delete needs both the work method id and the report it belongs to.
        val param = DeletePeriodicWorkMethodUseCase.DeleteWorkMethodParam(id, reportID)
        delPeriodicWMUseCase.invoke(param).onEach { resource ->
            Util.apiCallHandler(resource = resource, state = _removeTypeState)
        }.launchIn(viewModelScope)
    }

    /**
     * Resets the API state of the [_removeTypeState]
     */

    fun resetDeleteApiState() {
        // Only the state field goes back to IDLE. The data from the last delete response stays in
        // place.
        _removeTypeState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }


    /**
     * Function to fetch the Work Method types
     *
     * @property [id] contains the id of the Periodic Report for
     * it to know from which reports the Work Methods would appear
     *
     */

    fun fetchPeriodicWorkMethod(id: Int) {
        // Each call starts a new collection. Repeated fetches for different ids all write to
        // _fetchWMState, and the last emission wins.
        workMethodUseCase.invoke(id).onEach { resource ->
            Util.apiCallHandler(resource = resource, state = _fetchWMState)
        }.launchIn(viewModelScope)
    }
}

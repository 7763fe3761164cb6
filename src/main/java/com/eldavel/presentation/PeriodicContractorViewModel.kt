/*
 * Fetches, adds and deletes the contractors of a periodic record through three use cases and keeps
 * fetched contractors in a Compose state list. Each action maps its resource flow through
 * Util.apiCallHandler into a StateFlow and collects it in viewModelScope. Add and delete share one
 * state, which resetApiState sets back to IDLE.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.AddPeriodicContractorUseCase
import com.eldavel.domain.DeletePeriodicContractorUseCase
import com.eldavel.domain.FetchPeriodicContractorUseCase
import com.eldavel.entity.Contractor
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class PeriodicContractorViewModel @Inject constructor(
    private val contractorUseCase: FetchPeriodicContractorUseCase,
    private val addPeriodicContractorUseCase: AddPeriodicContractorUseCase,
    private val delPeriodicContractorUseCase: DeletePeriodicContractorUseCase
): ViewModel() {
    /**
     * Written by both add and delete, so from this state alone an observer cannot tell which
     * action produced a result.
     */
    private val _addState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiAddState = _addState.asStateFlow()

    private val _fetchContractorState = MutableStateFlow(ApiCallerState<BaseDataResponse<Contractor>>())
    val apiFetchContractorState = _fetchContractorState.asStateFlow()

    private val _listContractor = mutableStateListOf<Contractor>()
    val listContractorState: List<Contractor> = _listContractor

    /**
     * Each call starts a separate collection; several overlapping fetches all write into the same
     * state.
     */
    fun fetchPeriodicContractor(id: Int) {
        contractorUseCase(id).map {
            Util.apiCallHandler(resource = it, state = _fetchContractorState)
        }.launchIn(viewModelScope)
    }

    fun addPeriodicContractor(idPeriodic: Int, companyName: String) {
        addPeriodicContractorUseCase(
            AddPeriodicContractorUseCase.AddContractorParam(
                periodicId = idPeriodic,
                companyName = companyName
            )
        ).map {
            Util.apiCallHandler(resource = it, state = _addState)
        }.launchIn(viewModelScope)
    }

    /**
     * contractorId is sent to the use case as companyId.
     */
    fun deletePeriodicContractor(idPeriodic: Int, contractorId: Int) {
        delPeriodicContractorUseCase(
            DeletePeriodicContractorUseCase.DeleteContractorParam(
                periodicId = idPeriodic,
                companyId = contractorId
            )
        ).map {
            Util.apiCallHandler(resource = it, state = _addState)
        }.launchIn(viewModelScope)
    }

    /**
     * With clearData true the list is replaced; with false it grows, so 10 existing contractors
     * plus a list of 5 gives 15.
     */
    fun bindContractorData(clearData: Boolean, list: List<Contractor>) {
        if (clearData) _listContractor.clear()
        _listContractor.addAll(list)
    }

    /**
     * copy changes only the state field and leaves the rest of the add/delete state as it was; the
     * fetch state is not affected.
     */
    fun resetApiState() {
        _addState.update {
            it.copy(state = ResourceState.IDLE)
        }
    }
}

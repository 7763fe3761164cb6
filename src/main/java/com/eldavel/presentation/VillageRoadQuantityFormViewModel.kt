/*
 * Holds the state of a village road quantity form and connects it to storage and to a location
 * lookup. The form lives in one StateFlow of DefectFormState, and each bind method changes it by
 * copying one or two fields, so screens observing quantityState see every edit. Saving, editing
 * and loading pass straight to VillageRoadQuantityRepository. fetchLocation feeds the location use
 * case's results into a separate StateFlow that tracks the API call.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchReportLocationFlowUseCase
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.DefectScore
import com.eldavel.entity.QuantityVillageRoad
import com.eldavel.repository.VillageRoadQuantityRepository
import com.eldavel.rest.response.LocationResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.DefectFormState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class VillageRoadQuantityFormViewModel @Inject constructor(
    private val locationFlowUseCase: FetchReportLocationFlowUseCase,
    private val villageRoadQuantityRepository: VillageRoadQuantityRepository
) : ViewModel() {

    /**
     * Only this class writes the form state, and update applies each copy atomically, so two bind
     * calls made at once cannot drop each other's field.
     */
    private val _quantityState: MutableStateFlow<DefectFormState> = MutableStateFlow(DefectFormState())
    val quantityState: StateFlow<DefectFormState> = _quantityState.asStateFlow()

    private val _fetchState = MutableStateFlow(ApiCallerState<LocationResponse>())
    val apiFetchState: StateFlow<ApiCallerState<LocationResponse>> = _fetchState.asStateFlow()

    fun bindRehabHistory(history: CommonIdNameItem) {
        _quantityState.update {
            it.copy(rehabHistory = history)
        }
    }

    fun bindTreatmentType(type: CommonIdNameItem) {
        _quantityState.update {
            it.copy(treatmentType = type)
        }
    }

    fun bindComplaint(complaint: CommonIdNameItem) {
        _quantityState.update {
            it.copy(complaint = complaint)
        }
    }

    /**
     * Writes numberList into defectLength and the length text into notes in one update, so both
     * fields change together.
     */
    fun bindDefectLength(numberList: Int, length: String) {
        _quantityState.update {
            it.copy(defectLength = numberList, notes = length)
        }
    }

    fun bindScoreData(list: List<DefectScore>) {
        _quantityState.update {
            it.copy(defectScore = list)
        }
    }

    fun saveQuantity(quantity: QuantityVillageRoad) {
        villageRoadQuantityRepository.addVillageRoadQuantity(quantity)
    }

    fun loadReport(uuid: String) =
        villageRoadQuantityRepository.loadVillageRoadQuantity(uuid)

    fun loadJkQuantity(uuid: String) =
        villageRoadQuantityRepository.loadSingleVillageRoadQuantity(uuid)

    /**
     * Each call starts another collection in viewModelScope, which stops when the ViewModel is
     * cleared. Every emitted resource is handed to Util.apiCallHandler together with _fetchState,
     * so the handler can update apiFetchState.
     */
    fun fetchLocation() {
        locationFlowUseCase()
            .onEach { resource ->
                Util.apiCallHandler(resource = resource, state = _fetchState)
            }
            .launchIn(viewModelScope)
    }

    fun editQuantity(quantity: QuantityVillageRoad) {
        villageRoadQuantityRepository.editVillageRoadQuantity(quantity)
    }
}

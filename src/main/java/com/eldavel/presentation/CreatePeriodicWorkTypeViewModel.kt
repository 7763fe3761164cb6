/*
 * Collects a periodic work-type form (work type, material and quantity entries) in a
 * PeriodicWorkTypeFormState flow and submits it through AddPeriodicWorkMethodUseCase. The bind
 * methods must run before addPeriodicWorkMethod, which reads a snapshot of the form at call time.
 * The request's progress and result reach apiAddState through Util.apiCallHandler.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.AddPeriodicWorkMethodUseCase
import com.eldavel.domain.AddPeriodicWorkMethodUseCase.AddWorkMethodParam
import com.eldavel.entity.CommonKeyValueItem
import com.eldavel.entity.PeriodicMaterialItem
import com.eldavel.entity.PeriodicWorkItem
import com.eldavel.rest.body.AddPeriodicWorkTypeBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.PeriodicWorkTypeFormState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class CreatePeriodicWorkTypeViewModel @Inject constructor(
    private val addPeriodicWMUseCase: AddPeriodicWorkMethodUseCase
) : ViewModel() {
    private val _addState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiAddState = _addState.asStateFlow()

    private val _formState = MutableStateFlow(PeriodicWorkTypeFormState())
    val periodicFormState = _formState.asStateFlow()


    fun addPeriodicWorkMethod(periodicId: Int) {
        // The value is read once, so binds that arrive after this call do not change the submitted
        // body.
        val formData = _formState.value
        // An unselected work type or material sends a null id, because the safe-call chains yield
        // null.
        val addParam = AddWorkMethodParam(
            periodicId, AddPeriodicWorkTypeBody(
                formData.periodicWorkItem?.itemId,
                formData.periodicMaterialItem?.itemId,
                formData.quantityValues
            )
        )
        // Each call starts a new collection in viewModelScope, so repeated calls send repeated
        // requests that all write the same _addState.
        addPeriodicWMUseCase.invoke(addParam).onEach { Util.apiCallHandler(resource = it, state = _addState) }
            .launchIn(viewModelScope)
    }

    fun bindQuantity(formValues: List<CommonKeyValueItem>) {
        _formState.update { it.copy(quantityValues = formValues) }
    }

    fun bindSelectedMaterial(materialItem: PeriodicMaterialItem) {
        _formState.update { it.copy(periodicMaterialItem = materialItem) }
    }

    fun bindSelectedType(workItem: PeriodicWorkItem) {
        _formState.update { it.copy(periodicWorkItem = workItem) }
    }
}

/*
 * Holds the state of a bulk-delete screen. It exposes two API call states, one for loading the
 * delete properties and one for sending the delete request. Each is filled by collecting a use
 * case flow in viewModelScope and handing every emitted resource, together with the matching state
 * flow, to Util.apiCallHandler. A Compose snapshot list holds the companies to show. The form
 * state follows a cascade: picking a company clears the category and months, picking a category
 * clears the months, and months are toggled one at a time.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.FetchProgramBulkDeleteUseCase
import com.eldavel.domain.ProgramBulkDeleteUseCase
import com.eldavel.entity.BulkDeleteCategory
import com.eldavel.entity.BulkDeleteCompany
import com.eldavel.rest.body.BulkDeleteBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.BulkDeletePropertiesDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.BulkDeleteFormState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class ProgramBulkDeleteViewModel @Inject constructor(
    private val fetchDetailInstructionUseCase: FetchProgramBulkDeleteUseCase,
    private val bulkDeleteUseCase: ProgramBulkDeleteUseCase
) : ViewModel() {

    private val _fetchContractorState: MutableStateFlow<ApiCallerState<BulkDeletePropertiesDataResponse>> =
        MutableStateFlow(ApiCallerState())

    val apiContractorState: StateFlow<ApiCallerState<BulkDeletePropertiesDataResponse>> =
        _fetchContractorState.asStateFlow()

    private val _sendDeleteState: MutableStateFlow<ApiCallerState<BaseResponse>> =
        MutableStateFlow(ApiCallerState())

    val apiDeleteState: StateFlow<ApiCallerState<BaseResponse>> =
        _sendDeleteState.asStateFlow()

    /**
     * Backed by mutableStateListOf so Compose recomposes on changes; the public List below is a
     * read-only view of this same instance, not a copy.
     */
    private val _bulkDeleteCompanies: MutableList<BulkDeleteCompany> =
        mutableStateListOf()
    val bulkDeleteCompanies: List<BulkDeleteCompany> = _bulkDeleteCompanies

    private val _formState: MutableStateFlow<BulkDeleteFormState> =
        MutableStateFlow(BulkDeleteFormState())
    val formState: StateFlow<BulkDeleteFormState> = _formState.asStateFlow()

    /**
     * Replaces the contents in place, so observers keep the same list object and simply see the
     * new entries.
     */
    fun bindCompanyData(data: List<BulkDeleteCompany>) {
        _bulkDeleteCompanies.clear()
        _bulkDeleteCompanies.addAll(data)
    }

    /**
     * A new category always starts with no months selected, while the chosen company is kept.
     */
    fun bindSelectedCategory(category: BulkDeleteCategory) {
        _formState.update {
            it.copy(
                deleteCategory = category,
                selectedMonth = emptyList()
            )
        }
    }

    /**
     * Changing the company resets everything chosen beneath it, so no category or months from the
     * previous company remain.
     */
    fun bindSelectedCompany(contractor: BulkDeleteCompany) {
        _formState.update {
            it.copy(
                company = contractor,
                deleteCategory = null,
                selectedMonth = emptyList()
            )
        }
    }

    /**
     * Works on a copy of the current list and then publishes it. Duplicates are not filtered:
     * selecting month 5 twice yields [5, 5], and one deselect removes only one occurrence, leaving
     * [5].
     */
    fun bindSelectedMonth(selected: Boolean, month: Long) {
        val currentList = _formState.value.selectedMonth.toMutableList()
        if (selected) {
            currentList.add(month)
        } else {
            currentList.remove(month)
        }

        _formState.update {
            it.copy(selectedMonth = currentList)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared; results land in apiContractorState.
     */
    fun fetchProgramBulkDeleteProperties() {
        fetchDetailInstructionUseCase
            .invoke()
            .onEach { resource ->
                Util.apiCallHandler(
                    resource = resource,
                    state = _fetchContractorState
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same pattern as the fetch, but the request body is passed through and results land in
     * apiDeleteState.
     */
    fun sendProgramBulkDelete(param: BulkDeleteBody) {
        bulkDeleteUseCase
            .invoke(param)
            .onEach { resource ->
                Util.apiCallHandler(
                    resource = resource,
                    state = _sendDeleteState
                )
            }
            .launchIn(viewModelScope)
    }
}

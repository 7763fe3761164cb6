/*
 * Holds the state behind the material order list, create form and detail screens, and runs each
 * remote operation by collecting a use case Flow in viewModelScope. Every emitted resource is
 * handed to apiCallHandler together with the MutableStateFlow for that operation, and screens
 * observe the read-only StateFlow views. Fetch and search share one state, and edit and remove
 * share another, told apart by the call id passed along. Form edits are copy updates on a single
 * CreateOrderState, and the lists are Compose snapshot lists that are refilled through the bind
 * methods.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.CreateMaterialOrderUseCase
import com.eldavel.domain.FetchMaterialOrderDetailUseCase
import com.eldavel.domain.FetchMaterialOrderUseCase
import com.eldavel.domain.RemoveMaterialOrderUseCase
import com.eldavel.domain.SearchMaterialOrderUseCase
import com.eldavel.domain.UpdateMaterialOrderUseCase
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.DetailMaterialOrder
import com.eldavel.entity.MOFParam
import com.eldavel.entity.MaterialOrder
import com.eldavel.entity.MaterialOrderDate
import com.eldavel.entity.MofSearchParam
import com.eldavel.rest.body.EditMOFBody
import com.eldavel.rest.body.MOFBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreateMOFResponse
import com.eldavel.rest.response.DetailMaterialOrderResponse
import com.eldavel.rest.response.MaterialOrderDataResponse
import com.eldavel.ui.MaterialOrderActivity
import com.eldavel.ui.MaterialOrderDetailActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.CreateOrderState
import com.eldavel.util.Util.apiCallHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class MaterialOrderViewModel @Inject constructor(
    private val fetchMaterialOrderUseCase: FetchMaterialOrderUseCase,
    private val createMaterialOrderUseCase: CreateMaterialOrderUseCase,
    private val fetchMaterialOrderDetailUseCase: FetchMaterialOrderDetailUseCase,
    private val updateMaterialOrderUseCase: UpdateMaterialOrderUseCase,
    private val removeMaterialOrderUseCase: RemoveMaterialOrderUseCase,
    private val searchMaterialOrderUseCase: SearchMaterialOrderUseCase,
) : ViewModel() {

    /**
     * The whole order form lives in one CreateOrderState. Each update method below changes a
     * single field through copy inside update, which retries atomically, so a concurrent change to
     * another field is not lost.
     */
    private val _formState = MutableStateFlow(CreateOrderState())
    val createFormState: StateFlow<CreateOrderState> = _formState.asStateFlow()

    /**
     * Both fetchMaterialOrder and searchMaterialOrder report into this state, so apiFetchState
     * carries the results of both calls.
     */
    private val _fetchState = MutableStateFlow(ApiCallerState<MaterialOrderDataResponse>())
    val apiFetchState: StateFlow<ApiCallerState<MaterialOrderDataResponse>> = _fetchState.asStateFlow()

    private val _fetchDetailState = MutableStateFlow(ApiCallerState<DetailMaterialOrderResponse>())
    val apiFetchDetailState: StateFlow<ApiCallerState<DetailMaterialOrderResponse>> = _fetchDetailState.asStateFlow()

    private val _createState = MutableStateFlow(ApiCallerState<CreateMOFResponse>())
    val createApiCallerState: StateFlow<ApiCallerState<CreateMOFResponse>> = _createState.asStateFlow()

    /**
     * This is internal rather than private, so code in the same module can write it directly.
     * Edits and removals both report here, and each passes its own call id to apiCallHandler.
     */
    internal val _editState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val editApiCallerState: StateFlow<ApiCallerState<BaseResponse>> = _editState.asStateFlow()

    /**
     * A snapshot list, so Compose readers recompose when it changes. listOrderState is the same
     * instance, typed as a read-only List.
     */
    private val _listOrder = mutableStateListOf<MaterialOrder>()
    val listOrderState: List<MaterialOrder> = _listOrder
    /**
     * With clearOld true the list is replaced; with false the new items are appended. For example,
     * holding 10 orders and binding 5 more with clearOld false leaves 15.
     */
    fun bindOrderData(clearOld: Boolean, list: List<MaterialOrder>) {
        if (clearOld) _listOrder.clear()
        _listOrder.addAll(list)
    }

    private val _listDateFilter = mutableStateListOf<CalendarItem>()
    val listDateFilterState: List<CalendarItem> = _listDateFilter
    /**
     * Always clears first, so passing an empty list empties the date filter.
     */
    fun bindFilterDate(filter: List<CalendarItem>) {
        _listDateFilter.clear()
        _listDateFilter.addAll(filter)
    }

    private val _listFilter = mutableStateListOf<CommonFilterItem>()
    val listFilterState: List<CommonFilterItem> = _listFilter
    fun bindFilterData(filter: List<CommonFilterItem>) {
        _listFilter.clear()
        _listFilter.addAll(filter)
    }

    /**
     * Each call starts a new collection without cancelling earlier ones, and all of them end when
     * viewModelScope is cancelled on clear.
     */
    fun fetchMaterialOrder(param: MOFParam) {
        fetchMaterialOrderUseCase.invoke(param).onEach {
            apiCallHandler(resource = it, state = _fetchState)
        }.launchIn(viewModelScope)
    }

    fun updateSelectedDate(data: MaterialOrderDate) {
        _formState.update {
            it.copy(date = data)
        }
    }

    fun updateSelectedWorker(data: CommonIdNameItem) {
        _formState.update {
            it.copy(worker = data)
        }
    }

    fun updateSelectedBranch(item: CommonIdNameItem?) {
        _formState.update {
            it.copy(branch = item)
        }
    }

    fun updateVehiclePlat(data: String?) {
        _formState.update {
            it.copy(platNumber = data)
        }
    }

    fun updateSelectedMaterial(data: CommonIdNameItem) {
        _formState.update {
            it.copy(material = data)
        }
    }

    fun updateSelectedQuarry(item: CommonIdNameItem?) {
        _formState.update {
            it.copy(quarry = item)
        }
    }

    /**
     * Quantity and its unit are set in one copy, so they never get out of step. The quantity stays
     * the raw string as given.
     */
    fun updateQuantity(quantity: String, unit: String) {
        _formState.update {
            it.copy(quantity = quantity, quantityType = unit)
        }
    }

    fun addMaterialOrder(param: MOFBody) {
        createMaterialOrderUseCase.invoke(param).onEach {
            apiCallHandler(resource = it, state = _createState)
        }.launchIn(viewModelScope)
    }

    /**
     * The caller picks the call id, which reaches apiCallHandler alongside _editState.
     */
    fun editMaterialOrder(callId: MaterialOrderDetailActivity.MOFDetailApiCallId, param: EditMOFBody) {
        updateMaterialOrderUseCase.invoke(param).onEach {
            apiCallHandler(callId, it, _editState)
        }.launchIn(viewModelScope)
    }

    /**
     * The id is sent in a map under the key mof_id, so a null id still goes out as a null value.
     * RemoveCallId is fixed here, which lets observers of editApiCallerState tell a removal from
     * an edit.
     */
    fun removeMaterialOrder(id: Int?) {
        val param = mapOf("mof_id" to id)
        removeMaterialOrderUseCase.invoke(param).onEach {
            apiCallHandler(MaterialOrderDetailActivity.MOFDetailApiCallId.RemoveCallId, it, _editState)
        }.launchIn(viewModelScope)
    }

    fun searchMaterialOrder(param: MofSearchParam) {
        searchMaterialOrderUseCase.invoke(param).onEach {
            apiCallHandler(resource = it, state = _fetchState)
        }.launchIn(viewModelScope)
    }

    /**
     * Sets the edit flag and edit type in the same copy, so observers never see one without the
     * other.
     */
    fun editMode(status: Boolean, editType: MaterialOrderActivity.EditType) {
        _formState.update {
            it.copy(editMode = status, editType = editType)
        }
    }

    /**
     * The raw response lands in _fetchDetailState, while bindOrderDetail separately stores a
     * parsed detail in _detailState.
     */
    fun fetchDetailMaterialOrder(id: Int?) {
        fetchMaterialOrderDetailUseCase.invoke(id).onEach {
            apiCallHandler(resource = it, state = _fetchDetailState)
        }.launchIn(viewModelScope)
    }

    private val _detailState = MutableStateFlow(MaterialOrderDetailActivity.DetailMofState())
    val detailState: StateFlow<MaterialOrderDetailActivity.DetailMofState> = _detailState.asStateFlow()
    /**
     * action copies detail.bottomAction, so a null detail clears both fields at once.
     */
    fun bindOrderDetail(detail: DetailMaterialOrder?){
        _detailState.update { current ->
            current.copy(
                detail = detail,
                action = detail?.bottomAction
            )
        }
    }
}

/*
 * Holds the state behind the toolbox list, create form and detail screens, and passes each user
 * action to an injected use case. Flow-based use cases are collected in viewModelScope, and every
 * emission goes to Util.apiCallHandler together with one of four ApiCallerState flows as its
 * target. The detail actions that send a call id all share the single edit state, so the id is
 * what tells their results apart. Image fetch, upload and delete instead use callback-style use
 * cases that each return a fresh LiveData, and those three are disposed in onCleared. The lists
 * are Compose snapshot lists that the bind methods fill and that are exposed only as List.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.CloseAttendUseCase
import com.eldavel.domain.CreateToolboxUseCase
import com.eldavel.domain.DeleteToolboxImageUseCase
import com.eldavel.domain.FetchToolboxDetailUseCase
import com.eldavel.domain.FetchToolboxImageUseCase
import com.eldavel.domain.FetchToolboxUseCase
import com.eldavel.domain.RemoveToolboxUseCase
import com.eldavel.domain.SendInvitationUseCase
import com.eldavel.domain.ToolboxCheckInUseCase
import com.eldavel.domain.UpdateToolboxActivityUseCase
import com.eldavel.domain.UploadToolboxImageUseCase
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.Toolbox
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.ToolboxParam
import com.eldavel.rest.body.InvitationBody
import com.eldavel.rest.body.ToolboxActivityBody
import com.eldavel.rest.body.ToolboxBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreateToolboxResponse
import com.eldavel.rest.response.DetailToolboxResponse
import com.eldavel.rest.response.ToolboxDataResponse
import com.eldavel.ui.ToolboxDetailActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.CreateToolboxState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Eight of the injected use cases are invoked as functions that return flows. The three image use
 * cases are called through execute with success and error callbacks and must be released with
 * dispose.
 */
class ToolboxViewModel @Inject constructor(
    private val fetchToolboxUseCase: FetchToolboxUseCase,
    private val createToolboxUseCase: CreateToolboxUseCase,
    private val fetchToolboxDetailUseCase: FetchToolboxDetailUseCase,
    private val updateToolboxActivityUseCase: UpdateToolboxActivityUseCase,
    private val removeToolboxUseCase: RemoveToolboxUseCase,
    private val toolboxCheckInUseCase: ToolboxCheckInUseCase,
    private val closeAttendUseCase: CloseAttendUseCase,
    private val toolboxImageUseCase: FetchToolboxImageUseCase,
    private val uploadToolboxImageUseCase: UploadToolboxImageUseCase,
    private val deleteToolboxImageUseCase: DeleteToolboxImageUseCase,
    private val sendInvitationUseCase: SendInvitationUseCase
) : ViewModel() {

    /**
     * The form is edited one field at a time by the update methods. Each of them copies the
     * current value, so fields set earlier are kept.
     */
    private val _formState = MutableStateFlow(CreateToolboxState())
    val createFormState = _formState.asStateFlow()

    /**
     * Target for fetchToolbox results; restApiState sets its state back to idle so a finished
     * result is not handled again.
     */
    private val _fetchState = MutableStateFlow(ApiCallerState<ToolboxDataResponse>())
    val apiFetchState = _fetchState.asStateFlow()

    private val _fetchDetailState = MutableStateFlow(ApiCallerState<DetailToolboxResponse>())
    val apiFetchDetailState = _fetchDetailState.asStateFlow()

    private val _createState = MutableStateFlow(ApiCallerState<CreateToolboxResponse>())
    val createApiCallerState = _createState.asStateFlow()

    /**
     * Shared by closeAttend, removeToolbox, sendInvitation, toolboxCheckIn and
     * editToolboxActivity. Whichever call emits last decides what this flow holds.
     */
    private val _editState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val editApiCallerState = _editState.asStateFlow()

    /**
     * Changes to this snapshot list recompose readers of listToolboxState, which is the same list
     * viewed as read-only.
     */
    private val _listToolbox = mutableStateListOf<Toolbox>()
    val listToolboxState: List<Toolbox> = _listToolbox

    private val _listDateFilter = mutableStateListOf<CalendarItem>()
    val listDateFilterState: List<CalendarItem> = _listDateFilter

    /**
     * bindToolboxActivity only appends to this list, so each call adds to the entries already
     * present.
     */
    private val _listActivity = mutableStateListOf<CommonIdNameItem>()
    val toolboxActivityState: List<CommonIdNameItem> = _listActivity

    private val _listOtherActivity = mutableStateListOf<String>()
    val toolboxOtherActivityState: List<String> = _listOtherActivity

    /**
     * Duplicates are allowed, and removeOtherActivity removes only the first equal entry.
     */
    fun addOtherActivity(activity: String){
        _listOtherActivity.add(activity)
    }

    fun addToolbox(param: ToolboxBody) {
        // Each call starts a new collection whose Job is not kept. It ends when the flow completes
        // or when viewModelScope is cancelled as the ViewModel is cleared.
        createToolboxUseCase(param).onEach {
            Util.apiCallHandler(resource = it, state = _createState)
        }.launchIn(viewModelScope)
    }

    fun bindDateFilter(monthList: List<CalendarItem>) {
        // Clearing first makes this a full replacement: binding 12 months after 6 leaves 12, not
        // 18.
        _listDateFilter.apply {
            this.clear()
            addAll(monthList)
        }
    }

    fun bindToolboxActivity(list: List<CommonIdNameItem>) {
        _listActivity.addAll(list)
    }

    /**
     * With isRefresh false the new items are appended. Ten items followed by another ten give 20,
     * and a refresh with ten gives 10.
     */
    fun bindToolboxData(isRefresh: Boolean, list: List<Toolbox>) {
        if (isRefresh) {
            _listToolbox.clear()
        }
        _listToolbox.addAll(list)
    }

    fun bindToolboxOtherActivity(otherList: List<String>){
        _listOtherActivity.addAll(otherList)
    }

    fun closeAttend(toolId: Int?) {
        // The id may be null and is still sent under the "tool_id" key.
        val param = mapOf("tool_id" to toolId)
        closeAttendUseCase(param).onEach {
            Util.apiCallHandler(
                ToolboxDetailActivity.ToolboxDetailApiCallId.CloseAttend,
                it,
                _editState
            )
        }.launchIn(viewModelScope)
    }

    /**
     * A new LiveData is returned on every call, so the caller must observe the returned instance.
     * The loading value is set directly and must be set on the main thread. The callbacks use
     * postValue, so they may run on any thread.
     */
    fun deleteToolboxImage(id: Int):  LiveData<Resource<BaseResponse>> {
        val data = MutableLiveData<Resource<BaseResponse>>()
        data.value = Resource.loading()
        deleteToolboxImageUseCase.execute(id, {
            data.postValue(Resource.success(it))
        }, {
            data.postValue(Util.handleError(it))
        })
        return data
    }

    fun editToolboxActivity(param: ToolboxActivityBody?) {
        updateToolboxActivityUseCase(param).onEach {
            Util.apiCallHandler(resource = it, state = _editState)
        }.launchIn(viewModelScope)
    }

    fun fetchDetailToolbox(toolId: Int?) {
        fetchToolboxDetailUseCase(toolId).onEach {
            Util.apiCallHandler(resource = it, state = _fetchDetailState)
        }.launchIn(viewModelScope)
    }

    fun fetchToolbox(param: ToolboxParam) {
        fetchToolboxUseCase(param).onEach {
            Util.apiCallHandler(resource = it, state = _fetchState)
        }.launchIn(viewModelScope)
    }

    /**
     * Follows the same loading, then success or error pattern as deleteToolboxImage.
     */
    fun fetchToolboxImage(toolboxId: Int): LiveData<Resource<BaseDataResponse<RemotePhoto>>> {
        val result = MutableLiveData<Resource<BaseDataResponse<RemotePhoto>>>()
        result.value = Resource.loading()
        toolboxImageUseCase.execute(toolboxId, {
            result.postValue(Resource.success(it))
        }, {
            result.postValue(Util.handleError(it))
        })
        return result
    }

    override fun onCleared() {
        super.onCleared()
        // The flow-based calls need no release here because viewModelScope is cancelled on its own
        // when the ViewModel is cleared.
        toolboxImageUseCase.dispose()
        uploadToolboxImageUseCase.dispose()
        deleteToolboxImageUseCase.dispose()
    }

    fun removeOtherActivity(activity: String){
        // List.remove compares with equals and drops only the first match.
        _listOtherActivity.remove(activity)
    }

    fun removeToolbox(param: Int?) {
        val map = mapOf("tool_id" to param)
        removeToolboxUseCase(map).onEach {
            Util.apiCallHandler(
                ToolboxDetailActivity.ToolboxDetailApiCallId.RemoveCallId,
                it,
                _editState
            )
        }.launchIn(viewModelScope)
    }

    // Puts the fetch state back to idle, keeping its other fields.
    fun restApiState() {
        _fetchState.update {
            it.copy(
                state = ResourceState.IDLE
            )
        }
    }

    fun sendInvitation(body: InvitationBody) {
        sendInvitationUseCase(body).onEach {
            Util.apiCallHandler(
                ToolboxDetailActivity.ToolboxDetailApiCallId.SendInvitation,
                it,
                _editState
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike closeAttend and removeToolbox, this call takes a non-null id.
     */
    fun toolboxCheckIn(param: Int) {
        val map = mapOf("tool_id" to param)
        toolboxCheckInUseCase(map).onEach {
            Util.apiCallHandler(
                ToolboxDetailActivity.ToolboxDetailApiCallId.CheckInCallId,
                it,
                _editState
            )
        }.launchIn(viewModelScope)
    }

    fun updateActivityItem(item: CommonIdNameItem) {
        // Because copy is used, CommonIdNameItem is a data class, so indexOf also matches on
        // selected. The passed item must equal the current entry exactly, or indexOf gives -1 and
        // the assignment below throws IndexOutOfBoundsException.
        val index = _listActivity.indexOf(item)
        // The flag is read from the passed item. An entry with selected false at index 2 is
        // replaced by a copy with selected true.
        val selected = !item.selected
        _listActivity[index] = _listActivity[index].copy(selected = selected)
    }

    fun updateSelectedDate(date: Long) {
        // update swaps in the copy atomically, so concurrent field updates do not overwrite each
        // other.
        _formState.update {
            it.copy(date = date)
        }
    }

    fun updateSelectedLocation(location: CommonIdNameItem?) {
        _formState.update {
            it.copy(location = location)
        }
    }

    fun updateSelectedWorker(data: CommonIdNameItem) {
        _formState.update {
            it.copy(worker = data)
        }
    }

    fun updateToolboxCompany(company: String?) {
        _formState.update {
            it.copy(companyName = company)
        }
    }

    fun updateToolboxTime(time: String) {
        _formState.update {
            it.copy(time = time)
        }
    }

    fun updateToolboxTitle(title: String?) {
        _formState.update {
            it.copy(title = title)
        }
    }

    /**
     * Upload results arrive through the returned LiveData, not through editApiCallerState.
     */
    fun uploadToolboxImage(param: UploadToolboxImageUseCase.ToolboxImageParam): LiveData<Resource<BaseResponse>> {
        val result = MutableLiveData<Resource<BaseResponse>>()
        result.value = Resource.loading()
        uploadToolboxImageUseCase.execute(param, {
            result.postValue(Resource.success(it))
        }, {
            result.postValue(Util.handleError(it))
        })
        return result
    }

}

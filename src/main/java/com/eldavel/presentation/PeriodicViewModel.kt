/*
 * Holds the state and network calls for periodic reports: a paged, filtered report list, a
 * creation form, task info, and one-off calls such as delete, edit draft, location, map and search
 * terms. Two call styles are used. Flow-based use cases are collected in viewModelScope and their
 * results are written through Util.apiCallHandler into private MutableStateFlows, which are
 * exposed only as read-only StateFlows. Callback-based use cases each return a fresh LiveData that
 * starts at loading and is later posted with success or the result of Util.handleError. Filter and
 * page choices build up in a query param object, and form choices build up in a form state; both
 * are changed only through copy() inside update.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.AddPeriodicUseCase
import com.eldavel.domain.DeletePeriodicUseCase
import com.eldavel.domain.EditPeriodicDraftUseCase
import com.eldavel.domain.FetchDetailPeriodicUseCase
import com.eldavel.domain.FetchPeriodicCategoryUseCase
import com.eldavel.domain.FetchPeriodicLocationUseCase
import com.eldavel.domain.FetchPeriodicMapUseCase
import com.eldavel.domain.FetchPeriodicReportUseCase
import com.eldavel.domain.FetchPeriodicSearchTermUseCase
import com.eldavel.domain.FetchPeriodicTaskInfoUseCase
import com.eldavel.domain.UpdatePeriodicBookmarkUseCase
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.Periodic
import com.eldavel.entity.PeriodicCategory
import com.eldavel.entity.PeriodicTaskInfo
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.SearchTerm
import com.eldavel.rest.body.AddPeriodicBody
import com.eldavel.rest.body.DeletePeriodicBody
import com.eldavel.rest.body.EditPeriodicBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreatePeriodicResponse
import com.eldavel.rest.response.PeriodicMapDataResponse
import com.eldavel.rest.response.PeriodicReportDataResponse
import com.eldavel.rest.response.PeriodicTaskInfoResponse
import com.eldavel.ui.PeriodicReportActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.PeriodicFormState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * The dependencies come in through constructor injection, so tests can pass fake use cases
 * directly.
 */
class PeriodicViewModel @Inject constructor(
    private val categoryUseCase: FetchPeriodicCategoryUseCase,
    private val periodicUseCase: FetchPeriodicReportUseCase,
    private val addPeriodicUseCase: AddPeriodicUseCase,
    private val taskInfoUseCase: FetchPeriodicTaskInfoUseCase,
    private val deletePeriodicUseCase: DeletePeriodicUseCase,
    private val editPeriodicDraftUseCase: EditPeriodicDraftUseCase,
    private val locationUseCase: FetchPeriodicLocationUseCase,
    private val fetchDetailPeriodicUseCase: FetchDetailPeriodicUseCase,
    private val periodicSearchTermUseCase: FetchPeriodicSearchTermUseCase,
    private val updatePeriodicBookmarkUseCase: UpdatePeriodicBookmarkUseCase,
    private val periodicMapUseCase: FetchPeriodicMapUseCase
    ):ViewModel() {
    /**
     * Written only by fetchPeriodicReport through Util.apiCallHandler, and read through
     * getApiFetchState.
     */
    private val _fetchState: MutableStateFlow<ApiCallerState<PeriodicReportDataResponse>> = MutableStateFlow(ApiCallerState())
    private val apiFetchState: StateFlow<ApiCallerState<PeriodicReportDataResponse>> = _fetchState.asStateFlow()

    private val _fetchDetailState: MutableStateFlow<ApiCallerState<Any>> = MutableStateFlow(ApiCallerState())
    private val apiFetchDetailState: StateFlow<ApiCallerState<Any>> = _fetchDetailState.asStateFlow()

    private val _fetchCategoryState: MutableStateFlow<ApiCallerState<Any>> = MutableStateFlow(ApiCallerState())
    private val apiFetchCategoryState: StateFlow<ApiCallerState<Any>> = _fetchCategoryState.asStateFlow()

    /**
     * Receives the results of createPeriodicReport; observers read it through
     * getApiAddPeriodicState.
     */
    private val _addPeriodicState: MutableStateFlow<ApiCallerState<CreatePeriodicResponse>> = MutableStateFlow(ApiCallerState())
    private val apiAddPeriodicState: StateFlow<ApiCallerState<CreatePeriodicResponse>> = _addPeriodicState.asStateFlow()

    private val _periodicInfoState: MutableStateFlow<ApiCallerState<PeriodicTaskInfoResponse>> = MutableStateFlow(ApiCallerState())
    private val apiPeriodicInfoState: StateFlow<ApiCallerState<PeriodicTaskInfoResponse>> = _periodicInfoState.asStateFlow()

    /**
     * Holds the user's choices in the create form; each setter below replaces one group of fields
     * and keeps the rest.
     */
    private val _formState: MutableStateFlow<PeriodicFormState> = MutableStateFlow(PeriodicFormState())
    private val periodicFormState: StateFlow<PeriodicFormState> = _formState.asStateFlow()

    /**
     * Compose snapshot list, so composables that read it recompose when items are added or
     * cleared. The public List below is the same object, not a copy, so readers see every later
     * change.
     */
    private val _listPeriodic = mutableStateListOf<Periodic>()
    private val listPeriodicState:List<Periodic> = _listPeriodic

    private val _listDateFilter = mutableStateListOf<CalendarItem>()
    private val listDateFilterState:List<CalendarItem> = _listDateFilter

    private val _listFilter = mutableStateListOf<CommonFilterItem>()
    private val listFilterState:List<CommonFilterItem> = _listFilter

    private val _listPeriodicCategory = mutableStateListOf<PeriodicCategory>()
    private val listPeriodicCategoryState:List<PeriodicCategory> = _listPeriodicCategory

    /**
     * Starts from a default PeriodicTaskInfo and is replaced wholesale by bindPeriodicTaskInfo.
     */
    private val _taskInfoState = MutableStateFlow(PeriodicTaskInfo())
    private val taskInfoState: StateFlow<PeriodicTaskInfo> = _taskInfoState.asStateFlow()

    /**
     * Query for the report list, starting at page 1; setApiPage and setSelectedFilter change it,
     * but changing it does not start a fetch by itself.
     */
    private val _apiParam = MutableStateFlow(FetchPeriodicReportUseCase.PeriodicReportParam(page = 1))
    private val apiParam: StateFlow<FetchPeriodicReportUseCase.PeriodicReportParam> = _apiParam.asStateFlow()


    /**
     * Replaces the whole date filter list; clearing first means an empty input leaves the list
     * empty.
     */
    fun bindFilterDate(filter:List<CalendarItem>){
        _listDateFilter.clear()
        _listDateFilter.addAll(filter)
    }

    /**
     * With reset false the items are appended for paging, e.g. 10 shown plus 10 more gives 20;
     * with reset true the same call leaves only the 10 new ones.
     */
    fun bindOrderData(reset:Boolean,list:List<Periodic>){
        if(reset) _listPeriodic.clear()
        _listPeriodic.addAll(list)
    }

    /**
     * Replaces the category list in place, so observers of getListPeriodicCategoryState see the
     * new contents.
     */
    fun bindPeriodicCategory(filter:List<PeriodicCategory>){
        _listPeriodicCategory.clear()
        _listPeriodicCategory.addAll(filter)
    }

    fun bindPeriodicTaskInfo(taskInfo:PeriodicTaskInfo){
        _taskInfoState.value = taskInfo
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones, so
     * overlapping calls all write into the same add state.
     */
    fun createPeriodicReport(addPeriodicBody: AddPeriodicBody){
        addPeriodicUseCase.invoke(addPeriodicBody).onEach {
            Util.apiCallHandler(resource = it, state = _addPeriodicState)
        }.launchIn(viewModelScope)
    }

    /**
     * Returns a new LiveData on each call, so an observer of an earlier call never sees a later
     * call's result.
     */
    fun deletePeriodic(id:Int?): LiveData<Resource<BaseResponse>> {
        val data = MutableLiveData<Resource<BaseResponse>>()
        // Set synchronously, so an observer attached right after this returns sees loading first.
        // Callbacks later use postValue, which hands the value to the main thread.
        data.value = Resource.loading()
        deletePeriodicUseCase.execute(
            DeletePeriodicBody(id),
            onSuccess = {
                data.postValue(Resource.success(it))
            },
            onError = {
                data.postValue(Util.handleError(it))
            }
        )
        return data
    }

    /**
     * The use case gets null as its argument, so this request has no parameters from the caller.
     */
    fun fetchPeriodicLocation(): LiveData<Resource<BaseDataResponse<RemoteState>>> {
        val data = MutableLiveData<Resource<BaseDataResponse<RemoteState>>>()
        data.value = Resource.loading()
        locationUseCase.execute(
            null,
            onSuccess = {
                data.postValue(Resource.success(it))
            },
            onError = {
                data.postValue(Util.handleError(it))
            }
        )
        return data
    }

    /**
     * The map query is passed through unchanged; the result follows the same loading, success or
     * error sequence as the other LiveData calls.
     */
    fun fetchPeriodicMap(param: FetchPeriodicMapUseCase.PeriodicMapParam): LiveData<Resource<PeriodicMapDataResponse>> {
        val data = MutableLiveData<Resource<PeriodicMapDataResponse>>()
        data.value = Resource.loading()
        periodicMapUseCase.execute(
            param,
            onSuccess = {
                data.postValue(Resource.success(it))
            },
            onError = {
                data.postValue(Util.handleError(it))
            }
        )
        return data
    }

    /**
     * The param comes from the caller rather than from apiParam, so the caller decides which page
     * and filters are sent; as with create, repeated calls run side by side into the same state.
     */
    fun fetchPeriodicReport(param: FetchPeriodicReportUseCase.PeriodicReportParam){
        periodicUseCase.invoke(param).onEach {
            Util.apiCallHandler(resource = it, state = _fetchState)
        }.launchIn(viewModelScope)
    }

    /**
     * Like fetchPeriodicLocation, this sends null and returns a fresh LiveData per call.
     */
    fun fetchPeriodicSearchTerm(): LiveData<Resource<BaseDataResponse<SearchTerm>>> {
        val data = MutableLiveData<Resource<BaseDataResponse<SearchTerm>>>()
        data.value = Resource.loading()
        periodicSearchTermUseCase.execute(
            null,
            onSuccess = {
                data.postValue(Resource.success(it))
            },
            onError = {
                data.postValue(Util.handleError(it))
            }
        )
        return data
    }

    /**
     * A null id is passed to the use case unchanged; results land in the task info state.
     */
    fun fetchPeriodicTaskInfo(id:Int?){
        taskInfoUseCase.invoke(id).onEach {
            Util.apiCallHandler(resource = it, state = _periodicInfoState)
        }.launchIn(viewModelScope)
    }

    /**
     * Getters hand out the read-only StateFlow views, so only this class can change the values
     * behind them.
     */
    fun getApiAddPeriodicState():StateFlow<ApiCallerState<CreatePeriodicResponse>>{
        return apiAddPeriodicState
    }

    fun getApiFetchState():StateFlow<ApiCallerState<PeriodicReportDataResponse>>{
        return apiFetchState
    }

    fun getApiParam():StateFlow<FetchPeriodicReportUseCase.PeriodicReportParam>{
        return apiParam
    }

    fun getApiPeriodicInfoState():StateFlow<ApiCallerState<PeriodicTaskInfoResponse>>{
        return apiPeriodicInfoState
    }

    fun getListPeriodicCategoryState():List<PeriodicCategory>{
        return listPeriodicCategoryState
    }


    /**
     * Returns the snapshot list itself, so the caller sees later changes made by bindOrderData.
     */
    fun getListPeriodicState():List<Periodic>{
        return listPeriodicState
    }

    fun getPeriodicFormState():StateFlow<PeriodicFormState>{
        return periodicFormState
    }

    fun getTaskInfoState():StateFlow<PeriodicTaskInfo>{
        return taskInfoState
    }

    /**
     * The edit body is sent as is; the result follows the loading, then success or handleError
     * pattern.
     */
    fun modifyPeriodicDraft(periodicBody: EditPeriodicBody): LiveData<Resource<BaseResponse>> {
        val data = MutableLiveData<Resource<BaseResponse>>()
        data.value = Resource.loading()
        editPeriodicDraftUseCase.execute(
            periodicBody,
            onSuccess = {
                data.postValue(Resource.success(it))
            },
            onError = {
                data.postValue(Util.handleError(it))
            }
        )
        return data
    }

    /**
     * Flow-based work launched in viewModelScope ends when that scope is cancelled on clear; the
     * callback-based use cases are released here by calling dispose on each.
     */
    override fun onCleared() {
        super.onCleared()
        deletePeriodicUseCase.dispose()
        editPeriodicDraftUseCase.dispose()
        locationUseCase.dispose()
        periodicSearchTermUseCase.dispose()
        updatePeriodicBookmarkUseCase.dispose()
        periodicMapUseCase.dispose()
    }

    /**
     * Changes only the page, so the chosen filters stay, e.g. district X on page 1 becomes
     * district X on page 2.
     */
    fun setApiPage(page:Int){
        _apiParam.update {
            it.copy(page = page)
        }
    }

    /**
     * Stores the text as given, with no checks on its format.
     */
    fun setSLKNumber(slk:String){
        _formState.update {
            it.copy(slkNumber = slk)
        }
    }

    /**
     * Replaces only the category field, so state, district and route choices stay as they were.
     */
    fun setSelectedCategory(category:PeriodicCategory){
        _formState.update {
            it.copy(category = category)
        }
    }

    fun setSelectedDistrict(district:RemoteDistrict){
        _formState.update {
            it.copy(district = district)
        }
    }

    /**
     * Any mode other than District, Month or Year is treated as the status filter.
     */
    fun setSelectedFilter(mode: PeriodicReportActivity.FilterMode,data:CommonFilterItem){
        // Each branch also puts page back to 1, e.g. page 3 with a new month chosen becomes page 1
        // with that month and the other filters kept.
        when(mode){
            PeriodicReportActivity.FilterMode.District ->{
                _apiParam.update { it.copy(district = data, page = 1) /** reset page to 1 after filtering */ }
            }
            PeriodicReportActivity.FilterMode.Month ->{
                _apiParam.update { it.copy(month = data, page = 1) /** reset page to 1 after filtering */ }
            }
            PeriodicReportActivity.FilterMode.Year ->{
                _apiParam.update { it.copy(year = data, page = 1) /** reset page to 1 after filtering */ }
            }
            else->{
                _apiParam.update { it.copy(status = data, page = 1) /** reset page to 1 after filtering */ }
            }
        }
    }

    /**
     * Route and section bounds are set in a single update, so observers never see a new route
     * paired with the old bounds.
     */
    fun setSelectedRoute(route:RemoteRoute,start:String,end:String){
        _formState.update {
            it.copy(
                route = route,
                sectionStart = start,
                sectionEnd = end
            )
        }
    }

    /**
     * Replaces only the state field; district and route are left as they were, even if they
     * belonged to the previous state.
     */
    fun setSelectedState(state:RemoteState){
        _formState.update {
            it.copy(
                state = state
            )
        }
    }
}

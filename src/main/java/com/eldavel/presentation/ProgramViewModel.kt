/*
 * Holds the state behind the program creation and editing form and the program report list, and
 * runs the use cases that load and submit that data. Form edits go through copies of one
 * CreateProgramState in a StateFlow, and the route-level updaters rebuild the route list and hand
 * it to updateProgramRoute. Flow-returning use cases are collected in viewModelScope and routed
 * through apiCallHandler into an ApiCallerState flow, which the matching reset method sets back to
 * IDLE. Callback-style use cases instead fill a fresh LiveData per call and are disposed in
 * onCleared. Compose snapshot lists hold the lists the screens render, and each is exposed as a
 * read-only view of the same list.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.AcceptInstructionUseCase
import com.eldavel.domain.AddInstructionUseCase
import com.eldavel.domain.DeleteInstructionUseCase
import com.eldavel.domain.EditProgramRemarkUseCase
import com.eldavel.domain.FetchDetailInstructionUseCase
import com.eldavel.domain.FetchProgramContractorUseCase
import com.eldavel.domain.FetchProgramReportUseCase
import com.eldavel.domain.FetchProgramRouteUseCase
import com.eldavel.domain.ProgramReportSearchUseCase
import com.eldavel.domain.ProgramRouteParam
import com.eldavel.domain.SubmitProgramUseCase
import com.eldavel.domain.UpdateProgramUseCase
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.Category
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.Contractor
import com.eldavel.entity.ProgramReportSearchParam
import com.eldavel.entity.ProgramRoute
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.Report
import com.eldavel.rest.body.AddInstructionBody
import com.eldavel.rest.body.CreateProgramBody
import com.eldavel.rest.body.EditProgramRemarkBody
import com.eldavel.rest.body.SearchProgramBody
import com.eldavel.rest.body.UpdateProgramBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreateReportResponse
import com.eldavel.rest.response.DetailInstructionResponse
import com.eldavel.rest.response.ProgramReportDataResponse
import com.eldavel.rest.response.ProgramRouteDataResponse
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.CreateProgramState
import com.eldavel.ui.state.ProgramReportState
import com.eldavel.util.Util.apiCallHandler
import com.eldavel.util.Util.generateListMonth
import com.eldavel.util.Util.handleError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Every dependency comes in through the injected constructor; only the five use cases driven
 * through execute callbacks are disposed in onCleared.
 */
class ProgramViewModel @Inject constructor(
    private val addInstructionUseCase: AddInstructionUseCase,
    private val fetchDetailInstructionUseCase: FetchDetailInstructionUseCase,
    private val acceptInstructionUseCase: AcceptInstructionUseCase,
    private val deleteInstructionUseCase: DeleteInstructionUseCase,
    private val fetchProgramContractorUseCase: FetchProgramContractorUseCase,
    private val fetchProgramRouteUseCase: FetchProgramRouteUseCase,
    private val submitProgramUseCase: SubmitProgramUseCase,
    private val updateProgramUseCase: UpdateProgramUseCase,
    private val fetchProgramReportUseCase: FetchProgramReportUseCase,
    private val programReportSearchUseCase: ProgramReportSearchUseCase,
    private val programRemarkUseCase: EditProgramRemarkUseCase,
    private val preferenceProvider: PreferenceProvider
): ViewModel() {

    /**
     * Every form mutator below replaces this value through update with a copy, so collectors of
     * createProgramState get a new instance for each change.
     */
    private val _formState = MutableStateFlow(CreateProgramState())
    val createProgramState = _formState.asStateFlow()

    /**
     * Written by apiCallHandler from fetchProgramContractor and put back to IDLE by
     * resetApiContractorState; the other ApiCallerState flows follow the same pairing.
     */
    private val _fetchContractorState = MutableStateFlow(ApiCallerState<BaseDataResponse<Contractor>>())
    val apiContractorState = _fetchContractorState.asStateFlow()

    private val _fetchRouteState = MutableStateFlow(ApiCallerState<ProgramRouteDataResponse>())
    val apiRouteState = _fetchRouteState.asStateFlow()

    /**
     * The public property is the same snapshot list typed as read-only List, so changes made here
     * trigger recomposition for readers without copying.
     */
    private val _listDateFilter = mutableStateListOf<CalendarItem>()
    val listDateFilterState: List<CalendarItem> = _listDateFilter

    /**
     * Shared by createProgram and updateProgram, so the screen watches one result whichever submit
     * path ran.
     */
    private val _apiCreateProgramState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiCreateProgramState = _apiCreateProgramState.asStateFlow()

    private val _listDrain = mutableStateListOf<String>()
    private val listDrain: List<String> = _listDrain

    /**
     * Shared by fetchProgramReport and searchProgram; the most recent emission from either one is
     * what readers see.
     */
    private val _fetchProgramState = MutableStateFlow(ApiCallerState<ProgramReportDataResponse>())
    val apiProgramData = _fetchProgramState.asStateFlow()

    private val _listProgram = mutableStateListOf<RemoteReport>()
    val listProgramState: List<RemoteReport> = _listProgram

    private val _listLocalProgram = mutableStateListOf<Report>()
    val listLocalProgramState: List<Report> = _listLocalProgram

    private val _programReportState = MutableStateFlow(ProgramReportState())
    val programReportState: StateFlow<ProgramReportState> = _programReportState.asStateFlow()

    private val _listCategory = mutableStateListOf<Category>()
    val listCategoryState: List<Category> = _listCategory

    private val _listContractor = mutableStateListOf<Contractor>()
    val listContractorState: List<Contractor> = _listContractor

    private val _listProgramRoute = mutableStateListOf<ProgramRoute>()
    val listProgramRouteState: List<ProgramRoute> = _listProgramRoute

    /**
     * Only category 14 needs at least one drain type per route; every other category passes this
     * check.
     */
    private fun isValidDrain(categoryId: Int, route: ProgramRoute): Boolean {
        return if (categoryId == 14) route.drainType.isNotEmpty() else true
    }

    /**
     * Each call returns a new LiveData. It is set to loading with value before the use case runs,
     * so the call belongs on the main thread, while the callbacks use postValue and may arrive
     * from any thread.
     */
    fun acceptInstruction(inspectionId: Int?): LiveData<Resource<BaseResponse>> {
        val result = MutableLiveData<Resource<BaseResponse>>()
        result.value = Resource.loading()
        acceptInstructionUseCase.execute(inspectionId, {
            result.postValue(Resource.success(it))
        }, {
            result.postValue(handleError(it))
        })
        return result
    }

    /**
     * Changes only the category field of the report filter; the argument is stored as given, null
     * included.
     */
    fun bindCategoryFilter(categoryFilter: CommonIdNameItem?) {
        _programReportState.update { currentState ->
            currentState.copy(
                category = categoryFilter
            )
        }
    }

    fun bindCompanyFilter(companyFilter: CommonIdNameItem?) {
        _programReportState.update { currentState ->
            currentState.copy(
                company = companyFilter
            )
        }
    }

    /**
     * Clears first, so the list ends up equal to dates rather than growing.
     */
    fun bindDateFilter(dates: List<CalendarItem>) {
        _listDateFilter.clear()
        _listDateFilter.addAll(dates)
    }

    /**
    * Replaces the local report data with the given list
     */
    fun bindLocalReport(localData: List<Report>) {
        _listLocalProgram.clear()
        _listLocalProgram.addAll(localData)
    }

    /**
     * Appends for paging unless isRefresh is set. With 10 loaded items and 5 new ones, false gives
     * 15 and true gives 5.
     */
    fun bindProgramData(isRefresh: Boolean, data: List<RemoteReport>) {
        if (isRefresh) {
            _listProgram.clear()
        }
        _listProgram.addAll(data)
    }

    /**
     * Sets only the route; updateProgramCategory resets it to null.
     */
    fun bindRouteData(route: RemoteRoute) {
        _formState.update { currentState ->
            currentState.copy(
                route = route
            )
        }
    }

    fun bindSection(start: String) {
        _formState.update { currentState ->
            currentState.copy(
                section = start
            )
        }
    }

    fun bindSelectedDistrict(district: RemoteDistrict) {
        _formState.update { currentState ->
            currentState.copy(
                district = district
            )
        }
    }

    fun bindSelectedState(state: RemoteState) {
        _formState.update { currentState ->
            currentState.copy(
                state = state
            )
        }
    }

    fun bindStatusFilter(statusFilter: CommonIdNameItem?) {
        _programReportState.update { currentState ->
            currentState.copy(
                status = statusFilter
            )
        }
    }

    /**
     * Same LiveData pattern as acceptInstruction, carrying the create response on success.
     */
    fun createInstruction(addInstructionBody: AddInstructionBody): LiveData<Resource<CreateReportResponse>> {
        val result = MutableLiveData<Resource<CreateReportResponse>>()
        result.value = Resource.loading()
        addInstructionUseCase.execute(addInstructionBody, {
            result.postValue(Resource.success(it))
        }, {
            result.postValue(handleError(it))
        })
        return result
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared; two quick calls run two collections writing the same state.
     */
    fun createProgram(createProgramBody: CreateProgramBody) {
        submitProgramUseCase(createProgramBody).onEach { data ->
            apiCallHandler(resource = data, state = _apiCreateProgramState)
        }.launchIn(viewModelScope)
    }

    /**
     * Same LiveData pattern as acceptInstruction; the id is handed to the use case unchanged, null
     * included.
     */
    fun deleteInstruction(id: Int?): LiveData<Resource<BaseResponse>> {
        val result = MutableLiveData<Resource<BaseResponse>>()
        result.value = Resource.loading()
        deleteInstructionUseCase.execute(id, {
            result.postValue(Resource.success(it))
        }, {
            result.postValue(handleError(it))
        })
        return result
    }

    fun editRemark(remarkBody: EditProgramRemarkBody): LiveData<Resource<BaseResponse>> {
        val result = MutableLiveData<Resource<BaseResponse>>()
        result.value = Resource.loading()
        programRemarkUseCase.execute(remarkBody, {
            result.postValue(Resource.success(it))
        }, {
            result.postValue(handleError(it))
        })
        return result
    }

    /**
     * The result lands in apiContractorState; turning it into listContractorState is left to
     * setContractorData.
     */
    fun fetchProgramContractor(typeOfWorkId: Int?) {
        fetchProgramContractorUseCase(typeOfWorkId).onEach {
            apiCallHandler(resource = it, state = _fetchContractorState)
        }.launchIn(viewModelScope)
    }

    fun fetchProgramReport(
        param: SearchProgramBody
    ) {
        fetchProgramReportUseCase(param).onEach {
            apiCallHandler(resource = it, state = _fetchProgramState)
        }.launchIn(viewModelScope)
    }

    /**
     * Both ids are wrapped in one ProgramRouteParam, and the result goes to apiRouteState.
     */
    fun fetchProgramRoute(programId: Int, categoryId: Int) {
        fetchProgramRouteUseCase(ProgramRouteParam(programId, categoryId)).onEach {
            apiCallHandler(resource = it, state = _fetchRouteState)
        }.launchIn(viewModelScope)
    }

    /**
     * The pair from generateListMonth gives a start index and a month list. With first 3 and
     * listMonth 6 it takes indices 3 to 8. subList throws if first plus listMonth exceeds the list
     * size. It appends rather than replacing, unlike bindDateFilter.
     */
    fun generateListOfMonth(listMonth: Int) {
        val data = generateListMonth(preferenceProvider.appLanguage)
        val list = data.second.subList(data.first, listMonth+data.first)
        _listDateFilter.addAll(list)
    }

    fun getDetailInstruction(id: Int): LiveData<Resource<DetailInstructionResponse>> {
        val result = MutableLiveData<Resource<DetailInstructionResponse>>()
        result.value = Resource.loading()
        fetchDetailInstructionUseCase.execute(id, {
            result.postValue(Resource.success(it))
        }, {
            result.postValue(handleError(it))
        })
        return result
    }

    /**
     * Combines the section check with validateInput; validateProgramRoute adds the drain check on
     * top.
     */
    fun isValidated(categoryId: Int, programRoute: ProgramRoute): Boolean {
        // Section start and end are required for these categories
        val sectionValidation = if (categoryId == 7 || categoryId == 10 || categoryId == 14) {
            // Only null is tested, so an empty section string still passes.
            programRoute.userSectionStart != null && programRoute.userSectionEnd != null
        } else true

        // Depending on Category, validate the input length
        val inputValidation = validateInput(categoryId, programRoute)

        // All type validation together
        return sectionValidation && inputValidation
    }

    /**
     * Flow-based calls need no cleanup here because viewModelScope is cancelled on clear; only the
     * callback use cases are disposed.
     */
    override fun onCleared() {
        super.onCleared()
        addInstructionUseCase.dispose()
        fetchDetailInstructionUseCase.dispose()
        acceptInstructionUseCase.dispose()
        deleteInstructionUseCase.dispose()
        programRemarkUseCase.dispose()
    }

    /**
     * Only the state field changes; the rest of the last result stays in place.
     */
    fun resetApiContractorState() {
        _fetchContractorState.update { currentState ->
            currentState.copy(
                state = ResourceState.IDLE
            )
        }
    }

    fun resetApiProgramState() {
        _fetchProgramState.update { currentState ->
            currentState.copy(
                state = ResourceState.IDLE
            )
        }
    }

    fun resetApiRouteState() {
        _fetchRouteState.update { currentState ->
            currentState.copy(
                state = ResourceState.IDLE
            )
        }
    }

    /**
     * Writes to the same flow as fetchProgramReport, so search results and normal fetches
     * overwrite each other in apiProgramData.
     */
    fun searchProgram(param: ProgramReportSearchParam) {
        programReportSearchUseCase(param).onEach { data ->
            apiCallHandler(resource = data, state = _fetchProgramState)
        }.launchIn(viewModelScope)
    }

    fun setCategory(list: List<Category>) {
        _listCategory.clear()
        _listCategory.addAll(list)
    }

    fun setContractorData(data: List<Contractor>) {
        _listContractor.clear()
        _listContractor.addAll(data)
    }

    /**
     * Replaces the whole form at once, unlike the field-wise updaters, which keep the fields they
     * don't touch.
     */
    fun setCreateProgramState(programState: CreateProgramState) {
        _formState.value = programState
    }

    fun setProgramDrainType(drainType: List<String>) {
        _formState.update { currentState ->
            currentState.copy(
                drainType = drainType
            )
        }
    }

    fun setProgramRoutes(data: List<ProgramRoute>) {
        _listProgramRoute.clear()
        _listProgramRoute.addAll(data)
    }

    fun updateProgram(updateProgramBody: UpdateProgramBody) {
        updateProgramUseCase(updateProgramBody).onEach { data ->
            apiCallHandler(resource = data, state = _apiCreateProgramState)
        }.launchIn(viewModelScope)
    }

    /**
     * A new category invalidates everything chosen after it: contractor, routes, location, route
     * and section are cleared. drainType is kept.
     */
    fun updateProgramCategory(category: Category) {
        _formState.update { currentState ->
            currentState.copy(
                category = category,
                contractor = null,
                programRoute = listOf(),
                state = null,
                district = null,
                route = null,
                section = null
            )
        }
    }

    /**
     * A new contractor clears the route list but keeps the category and the location fields.
     */
    fun updateProgramContractor(contractor: Contractor) {
        _formState.update { currentState ->
            currentState.copy(
                contractor = contractor,
                programRoute = listOf()
            )
        }
    }

    /**
     * Copies the current routes, replaces one item, then stores the whole list; an index outside
     * the list throws.
     */
    fun updateProgramCycle(index: Int, isCycle: Boolean) {
        val newRoute = _formState.value.programRoute.toMutableStateList()
        newRoute[index] = newRoute[index].copy(
            cycleTwoTimes = isCycle
        )
        updateProgramRoute(newRoute)
    }

    /**
     * Checking adds the type and unchecking removes its first occurrence. For example, ["A"] with
     * B checked becomes ["A","B"], and then unchecking A gives ["B"]. Checking the same type twice
     * stores it twice.
     */
    fun updateProgramDrainType(index: Int, checked: Boolean, type: String) {
        val newRoute = _formState.value.programRoute.toMutableStateList()
        val newDrainType = newRoute[index].drainType.toMutableList()
        if (checked) newDrainType.add(type) else newDrainType.remove(type)
        newRoute[index] = newRoute[index].copy(
            drainType = newDrainType
        )
        updateProgramRoute(newRoute)
    }

    /**
     * Every route-level updater ends here, so all route changes reach the form as one new list.
     */
    fun updateProgramRoute(data: List<ProgramRoute>) {
        _formState.update { currentState ->
            currentState.copy(
                programRoute = data
            )
        }
    }

    /**
     * The length is kept as the raw text; parsing and the range check happen in validateInput.
     */
    fun updateProgramRouteItem(index: Int, value: String) {
        val newRoute = _formState.value.programRoute.toMutableStateList()
        newRoute[index] = newRoute[index].copy(
            inputLength = value
        )
        updateProgramRoute(newRoute)
    }

    /**
     * Both ends are written together, so passing null for either clears it, and categories 7, 10
     * and 14 then fail isValidated.
     */
    fun updateProgramSection(index: Int, start: String?, end: String?) {
        val newRoute = _formState.value.programRoute.toMutableStateList()
        newRoute[index] = newRoute[index].copy(
            userSectionStart = start,
            userSectionEnd = end
        )
        updateProgramRoute(newRoute)
    }

    /**
     * Categories 6, 9 and 10 need inputLength to parse as a float within 1 to totalLength
     * inclusive. With totalLength 12.5, "3" passes, while "0.5", "13" and "abc" fail. If
     * totalLength is below 1 the range is empty, so nothing passes.
     */
    fun validateInput(categoryId: Int, programRoute: ProgramRoute): Boolean {
        return if (categoryId == 6 || categoryId == 9 || categoryId == 10) {
            val text = programRoute.inputLength
            if (text.isNullOrEmpty()) {
                false
            } else {
                text.toFloatOrNull()?.let { it in 1.0f..programRoute.totalLength } ?: false
            }
        } else true
    }

    /**
     * A missing category becomes 0, which matches none of the category checks, so any non-empty
     * route list passes. The loop stops at the first invalid route; with three routes and the
     * second one invalid, it returns false after checking two.
     */
    fun validateProgramRoute(): Boolean {
        val categoryId = _formState.value.category?.categoryId ?: 0
        // An empty route list is not valid
        var isValid = false
        for (programRoute in _formState.value.programRoute) {
            isValid = isValidated(categoryId, programRoute) && isValidDrain(categoryId, programRoute)
            if (!isValid) break
        }
        return isValid
    }
}

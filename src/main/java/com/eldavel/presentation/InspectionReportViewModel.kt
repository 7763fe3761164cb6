/*
 * Holds the state behind the inspection report screens and relays their calls to the report
 * repository and to the inspection use cases. Form edits go into immutable state objects through
 * StateFlow updates, and the report lists live in Compose snapshot lists that the UI reads
 * directly. Network work runs two ways: callback use cases hand back a fresh LiveData per call,
 * while flow use cases are collected in viewModelScope and write into a shared StateFlow.
 * resetApiInspectionState returns both shared API states to IDLE so that a finished result is not
 * handled again.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldavel.domain.AddInspectionReportUseCase
import com.eldavel.domain.DeleteInspectionUseCase
import com.eldavel.domain.EditInspectionFlowUseCase
import com.eldavel.domain.EditInspectionUseCase
import com.eldavel.domain.FetchDetailInspectionUseCase
import com.eldavel.domain.FetchInspectionReportSummaryUseCase
import com.eldavel.domain.FetchInspectionReportUseCase
import com.eldavel.domain.InspectionSummarySearchUseCase
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.Defect
import com.eldavel.entity.InspectionParam
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.InspectionSummarySearchParam
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.Weather
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.body.AddInspectionBody
import com.eldavel.rest.body.EditInspectionBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreateReportResponse
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.rest.response.DetailInspectionResponse
import com.eldavel.rest.response.MonthlyReportDataResponse
import com.eldavel.ui.InspectionActionFormActivity
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.InspectionQuantityFormState
import com.eldavel.util.Util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class InspectionReportViewModel @Inject constructor(
    private val reportRepository: InspectionReportRepository,
    private val addInspectionReportUseCase: AddInspectionReportUseCase,
    private val fetchInspectionReportUseCase: FetchInspectionReportUseCase,
    private val fetchInspectionReportSummaryUseCase: FetchInspectionReportSummaryUseCase,
    private val fetchDetailInspectionUseCase: FetchDetailInspectionUseCase,
    private val deleteInspectionUseCase: DeleteInspectionUseCase,
    private val editInspectionUseCase: EditInspectionUseCase,
    private val inspectionSummarySearchUseCase: InspectionSummarySearchUseCase,
    private val editInspectionFlowUseCase: EditInspectionFlowUseCase
): ViewModel() {

    /**
     * Each update builds a new state with copy, so collectors see a new value instead of a changed
     * object. StateFlow.update retries its lambda on a concurrent change, so these lambdas only
     * copy fields.
     */
    private val _inspectionQuantityFormUiState = MutableStateFlow(InspectionQuantityFormState())
    val quantityFormUiState = _inspectionQuantityFormUiState.asStateFlow()

    private val _inspectionActionState = MutableStateFlow(InspectionActionFormActivity.InspectionFormState())
    val actionFormUiState = _inspectionActionState.asStateFlow()

    /**
     * Receives the results of updateInspectionFlow through Util.apiCallHandler.
     */
    private val _apiState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val inspectionApiState = _apiState.asStateFlow()

    /**
     * Receives the results of getInspectionReport; it stays in its last state until
     * resetApiInspectionState sets it back to IDLE.
     */
    private val _inspectReportState = MutableStateFlow(ApiCallerState<DailyReportDataResponse>())
    val inspectReportApiState = _inspectReportState.asStateFlow()

    /**
     * The getter returns the snapshot list typed as a read-only List, so Compose readers recompose
     * on changes and only the bind methods change it.
     */
    private val _listInspection = mutableStateListOf<RemoteReport>()
    val listInspection: List<RemoteReport>
        get() = _listInspection

    private val _listDateFilter = mutableStateListOf<CalendarItem>()
    val listDateFilterState: List<CalendarItem>
        get() = _listDateFilter

    private val _listLocalInspection = mutableStateListOf<InspectionReport>()
    val listLocalInspection: List<InspectionReport>
        get() = _listLocalInspection

    /**
     * Disposes the six callback use cases. The two flow use cases are not disposed here; their
     * collections were launched in viewModelScope, which is cancelled when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        addInspectionReportUseCase.dispose()
        fetchDetailInspectionUseCase.dispose()
        fetchInspectionReportSummaryUseCase.dispose()
        deleteInspectionUseCase.dispose()
        editInspectionUseCase.dispose()
        inspectionSummarySearchUseCase.dispose()
    }

    fun bindAgency(data: CommonIdNameItem) {
        _inspectionQuantityFormUiState.update { prev ->
            prev.copy(agency = data)
        }
    }

    fun bindAgencyList(items: List<CommonIdNameItem>) {
        _inspectionQuantityFormUiState.update { prev -> prev.copy(agencyList = items) }
    }

    /**
     * Replaces the filter instead of merging it, so a repeated call with the same three items
     * still leaves three.
     */
    fun bindFilterDate(filter: List<CalendarItem>) {
        _listDateFilter.clear()
        _listDateFilter.addAll(filter)
    }


    /**
     * With clear true the list becomes exactly data; with clear false data is appended. For
     * example, 10 loaded reports plus a 5-item page with clear false gives 15, and the same page
     * with clear true gives 5.
     */
    fun bindInspectionData(clear: Boolean, data: List<RemoteReport>) {
        if(clear) {
            _listInspection.clear()
        }
        _listInspection.addAll(data)
    }

    /**
     * Sets all three action fields in one update so collectors get a single emission rather than
     * three partial ones. A null remark or notes overwrites whatever was set before.
     */
    fun bindLastActionData(remark: String?, selectedDate: Long, notes: String?) {
        _inspectionActionState.update { prev ->
            prev.copy(
                remark = remark,
                notes = notes,
                actionDate = selectedDate
            )
        }
    }

    fun bindLocalReport(list: List<InspectionReport>) {
        _listLocalInspection.clear()
        _listLocalInspection.addAll(list)
    }

    /**
     * Each call returns its own LiveData. Loading is set with value, which has to run on the main
     * thread, so observers see it at once; the result arrives later through postValue, which may
     * be called from any thread. Errors become a Resource through Util.handleError.
     */
    fun createInspectionReport(addReportBody: AddInspectionBody): LiveData<Resource<CreateReportResponse>> {
        val response = MutableLiveData<Resource<CreateReportResponse>>()
        response.value = Resource.loading()

        addInspectionReportUseCase.execute(addReportBody,
            onSuccess = { response.postValue(Resource.success(it)) },
            onError = { response.postValue(Util.handleError(it)) })

        return response
    }

    fun deleteInspection(inspectionId: Int?): LiveData<Resource<BaseResponse>> {
        val response = MutableLiveData<Resource<BaseResponse>>()
        response.value = Resource.loading()

        // The id is passed on as given, including null; what null does is up to the use case.
        deleteInspectionUseCase.execute(inspectionId,
            onSuccess = { response.postValue(Resource.success(it)) },
            onError = { response.postValue(Util.handleError(it)) })

        return response
    }

    fun getDetailInspection(inspectionId: Int): LiveData<Resource<DetailInspectionResponse>> {
        val response = MutableLiveData<Resource<DetailInspectionResponse>>()
        response.value = Resource.loading()
        fetchDetailInspectionUseCase.execute(inspectionId,
            onSuccess = { response.postValue(Resource.success(it)) },
            onError = { response.postValue(Util.handleError(it)) })

        return response
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones, and
     * every emission is mapped into _inspectReportState by Util.apiCallHandler.
     */
    fun getInspectionReport(param: InspectionParam) {
        fetchInspectionReportUseCase(param).onEach {
            Util.apiCallHandler(resource = it, state = _inspectReportState)
        }.launchIn(viewModelScope)
    }

    /**
     * Repository passthrough; the return type is whatever the repository returns.
     */
    fun getReport(reportUuid: String) = reportRepository.getReport(reportUuid)

    fun inspectionSummarySearch(param: InspectionSummarySearchParam): LiveData<Resource<MonthlyReportDataResponse>> {
        val response = MutableLiveData<Resource<MonthlyReportDataResponse>>()
        response.value = Resource.loading()
        inspectionSummarySearchUseCase.execute(param,
            onSuccess = { response.postValue(Resource.success(it)) },
            onError = { response.postValue(Util.handleError(it)) })

        return response
    }

    fun loadInspectionReport() = reportRepository.loadInspectionReport()

    /**
     * onLoad is handed to the repository unchanged, so the thread it runs on depends on the
     * repository.
     */
    fun loadLocalInspectionCategory(onLoad: (List<RemoteInspectionCategory>) -> Unit) {
        reportRepository.loadLocalInspectionCategory(onLoad)
    }

    fun removeReport(report: InspectionReport) = reportRepository.deleteReport(report)

    /**
     * Only the state field goes back to IDLE; copy keeps every other field of both API states,
     * including any data from the last call.
     */
    fun resetApiInspectionState() {
        _inspectReportState.update { prev -> prev.copy(
            state = ResourceState.IDLE
        )}
        _apiState.update { prev -> prev.copy(
            state = ResourceState.IDLE
        )}
    }

    /**
     * Saves the report locally through the repository; _listLocalInspection is not changed here
     * and is only refreshed by bindLocalReport.
     */
    fun saveInspectionReport(inspectionReport: InspectionReport) {
        reportRepository.saveInspectionReportData(report = inspectionReport)
    }

    /**
     * These single-field setters change one field of the action form each and leave the rest as it
     * was, unlike bindLastActionData.
     */
    fun setNotes(note: String) {
        _inspectionActionState.update { prev -> prev.copy(notes = note) }
    }

    fun setSelectedDate(selectedDate: Long) {
        _inspectionActionState.update { prev -> prev.copy(actionDate = selectedDate) }
    }

    fun setSelectedRemark(remark: String) {
        _inspectionActionState.update { prev -> prev.copy(remark = remark) }
    }

    /**
     * Same LiveData pattern as createInspectionReport; updateInspectionFlow sends the same body
     * through the flow use case into inspectionApiState.
     */
    fun updateInspection(editInspectionBody: EditInspectionBody): LiveData<Resource<BaseResponse>> {
        val response = MutableLiveData<Resource<BaseResponse>>()
        response.value = Resource.loading()

        editInspectionUseCase.execute(editInspectionBody,
            onSuccess = { response.postValue(Resource.success(it)) },
            onError = { response.postValue(Util.handleError(it)) })

        return response
    }

    /**
     * Results reach inspectionApiState and not a returned value, so the screen has to collect that
     * flow and call resetApiInspectionState after handling a result.
     */
    fun updateInspectionFlow(editInspectionBody: EditInspectionBody) {
        editInspectionFlowUseCase(editInspectionBody).onEach {
            Util.apiCallHandler(resource = it, state = _apiState)
        }.launchIn(viewModelScope)
    }

    fun updateQuantityDefect(defect: Defect) {
        _inspectionQuantityFormUiState.update { prev ->
            prev.copy(defect = defect)
        }
    }

    fun updateQuantityDirection(direction: Weather) {
        _inspectionQuantityFormUiState.update { prev ->
            prev.copy(direction = direction)
        }
    }

    fun updateQuantityNotes(notes: String) {
        _inspectionQuantityFormUiState.update { prev ->
            prev.copy(notes = notes)
        }
    }

    /**
     * Size and unit are set together in one copy, so the state never holds a new size with the old
     * unit.
     */
    fun updateQuantitySize(size: String, unit: String) {
        _inspectionQuantityFormUiState.update { prev ->
            prev.copy(size = size, unit = unit)
        }
    }

    /**
     * Changes the stored report through the repository; listLocalInspection is not refreshed by
     * this call.
     */
    fun updateUserReport(newReport: InspectionReport) = reportRepository.updateReportData(newReport)

}

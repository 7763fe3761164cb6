/*
 * Backs the report screens by holding UI state for the docket, the program-quantity form, warning
 * notes, the route filter and the create-report flag, and by reading and writing local reports
 * through ReportRepository. Each remote use case is wrapped in a fresh LiveData of Resource that
 * starts in loading and then gets one success or one handled error; the location fetch falls back
 * to cached states and categories when the request fails. Local report creation resolves a
 * district and route from a RemoteState and reuses an existing report for the same instruction id.
 * Photo helpers copy, compress and rewrite images under a per-report folder in filesDir, and
 * onCleared disposes the use cases.
 */
package com.eldavel.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.AddAmaranUseCase
import com.eldavel.domain.AddReportUseCase
import com.eldavel.domain.AddWarningBodyUseCase
import com.eldavel.domain.DailyReportMapSearchUseCase
import com.eldavel.domain.DailyReportSearchUseCase
import com.eldavel.domain.DeleteQuantityUseCase
import com.eldavel.domain.DeleteReportUseCase
import com.eldavel.domain.EditReportUseCase
import com.eldavel.domain.EditWarningSiteUseCase
import com.eldavel.domain.FetchAmaranUseCase
import com.eldavel.domain.FetchDailyReportUseCase
import com.eldavel.domain.FetchDetailLocationUseCase
import com.eldavel.domain.FetchDetailReportUseCase
import com.eldavel.domain.FetchDistrictRouteUseCase
import com.eldavel.domain.FetchInstructionReportUseCase
import com.eldavel.domain.FetchJKRReportUseCase
import com.eldavel.domain.FetchPhotoGuideUseCase
import com.eldavel.domain.FetchQuantityHistoryUseCase
import com.eldavel.domain.FetchReportCategoryUseCase
import com.eldavel.domain.FetchReportLocationUseCase
import com.eldavel.domain.FetchEldaVelUserUseCase
import com.eldavel.domain.FetchSearchTermItemListUseCase
import com.eldavel.domain.FetchSearchTermUseCase
import com.eldavel.domain.FetchTemporaryPhotoUseCase
import com.eldavel.domain.FetchWarningCheckUseCase
import com.eldavel.domain.MapReportSearchUseCase
import com.eldavel.domain.SearchReportUseCase
import com.eldavel.domain.SearchWarningUseCase
import com.eldavel.domain.SubmitRatingUseCase
import com.eldavel.domain.UploadAmaranPhotoUseCase
import com.eldavel.domain.UploadPhotoUseCase
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.DailyReportSearchParam
import com.eldavel.entity.Direction
import com.eldavel.entity.DraftReport
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterRoute
import com.eldavel.entity.MapReportSearchParam
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.Report
import com.eldavel.entity.SearchReportData
import com.eldavel.entity.Type
import com.eldavel.repository.DisasterRepository
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddAmaranBody
import com.eldavel.rest.body.AddReportBody
import com.eldavel.rest.body.AddWarningSiteBody
import com.eldavel.rest.body.DeleteQuantityBody
import com.eldavel.rest.body.DistrictRouteBody
import com.eldavel.rest.body.EditReportBody
import com.eldavel.rest.body.EditWarningSiteBody
import com.eldavel.rest.body.PhotoGuideBody
import com.eldavel.rest.body.SearchReportBody
import com.eldavel.rest.response.LocationResponse
import com.eldavel.rest.body.RatingParam
import com.eldavel.ui.state.DocketState
import com.eldavel.ui.state.ProgramQuantityFormState
import com.eldavel.util.GlideApp
import com.eldavel.util.Util
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.ExecutionException
import javax.inject.Inject

/**
 * All collaborators arrive through the injected constructor, so the ViewModel creates none of them
 * itself. Most network methods only forward a parameter to a use case's execute with onSuccess and
 * onError lambdas, and their LiveData is the only channel back to the screen.
 */
class ReportViewModel @Inject constructor(
    private val addReportUseCase: AddReportUseCase,
    private val fetchReportLocationUseCase: FetchReportLocationUseCase,
    private val fetchReportCategoryUseCase: FetchReportCategoryUseCase,
    private val reportRepository: ReportRepository,
    private val fetchTemporaryPhotoUseCase: FetchTemporaryPhotoUseCase,
    private val dailyReportUseCase: FetchDailyReportUseCase,
    private val fetchDetailReportUseCase: FetchDetailReportUseCase,
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val districtRouteUseCase: FetchDistrictRouteUseCase,
    private val searchReportUseCase: SearchReportUseCase,
    private val fetchPhotoGuideUseCase: FetchPhotoGuideUseCase,
    private val fetchAmaranUseCase: FetchAmaranUseCase,
    private val addAmaranUseCase: AddAmaranUseCase,
    private val uploadAmaranPhotoUseCase: UploadAmaranPhotoUseCase,
    private val searchWarningUseCase: SearchWarningUseCase,
    private val fetchWarningCheckUseCase: FetchWarningCheckUseCase,
    private val addWarningBodyUseCase: AddWarningBodyUseCase,
    private val submitRatingUseCase: SubmitRatingUseCase,
    private val fetchSearchTermUseCase: FetchSearchTermUseCase,
    private val fetchSearchTermItemListUseCase: FetchSearchTermItemListUseCase,
    private val dailyReportSearchUseCase: DailyReportSearchUseCase,
    private val dailyReportMapSearchUseCase: DailyReportMapSearchUseCase,
    private val mapReportSearchUseCase: MapReportSearchUseCase,
    private val editReportUseCase: EditReportUseCase,
    private val fetchJKRReportUseCase: FetchJKRReportUseCase,
    private val deleteReportUseCase: DeleteReportUseCase,
    private val fetchEldaVelUserUseCase: FetchEldaVelUserUseCase,
    private val fetchInstructionReportUseCase: FetchInstructionReportUseCase,
    private val fetchDetailLocationUseCase: FetchDetailLocationUseCase,
    private val historyUseCase: FetchQuantityHistoryUseCase,
    private val deleteQuantityUseCase: DeleteQuantityUseCase,
    private val editWarningSiteUseCase: EditWarningSiteUseCase,
    private val inspectionReportRepository: InspectionReportRepository,
    private val disasterRepository: DisasterRepository,
    private val preferenceProvider: PreferenceProvider,
    private val gson: Gson
) : ViewModel() {

    // Private mutable holder for the program-quantity form; the screen reads it only through the
    // read-only StateFlow below, so every change goes through the update calls in this class.
    private val _programQuantityFormUiState = MutableStateFlow(ProgramQuantityFormState())
    val quantityFormUiState: StateFlow<ProgramQuantityFormState> =
        _programQuantityFormUiState.asStateFlow()

    // Docket form state; every change replaces the whole DocketState via copy inside update, so
    // collectors always receive a new immutable value.
    private val _docketState = MutableStateFlow(DocketState())
    val docketState: StateFlow<DocketState> = _docketState.asStateFlow()

    // A Compose snapshot list, so adding or removing a note recomposes readers of warningNoteState
    // without a separate emit; the public field exposes it only as a read-only List.
    private val _warningNoteState = mutableStateListOf<String>()
    val warningNoteState: List<String> = _warningNoteState

    // Last filter accepted by updateFilter; it starts as a default Filter() until a non-null
    // filter is passed in.
    private val _filterState = MutableStateFlow(Filter())
    val filterState: StateFlow<Filter> = _filterState.asStateFlow()

    // Routes currently shown in the route picker, rebuilt by bindRouteFilter from either the whole
    // filter or a search subset.
    private val _listRouteFilter = mutableStateListOf<FilterRoute>()
    val listRouteFilterState: List<FilterRoute> = _listRouteFilter

    // Exposed through distinctUntilChanged, so observers get no callback when the same Boolean is
    // posted twice in a row, for example true followed by true.
    private var _allowCreateReport = MutableLiveData<Boolean>()
    val allowCreateReport: LiveData<Boolean> = _allowCreateReport.distinctUntilChanged()

    // Seeds the flag from stored preferences; because setCreateReportPermission uses postValue,
    // observers get the value on a later main-thread pass, not during construction.
    init {
        setCreateReportPermission(preferenceProvider.showCrateReportButton)
    }

    // Disaster
    fun getDisasterCount(): LiveData<Int> {
        // Maps the list emitted by the disaster repository to its size, so a list of three photos
        // reaches the observer as 3; the count updates whenever that LiveData emits.
        return disasterRepository.loadPhotoLiveData().map { it.size }
    }

    //Report
    fun loadReportCount(reportType: Int): Int =
        reportRepository.loadLocalReportCount(reportType)

    // These thin wrappers pass straight to ReportRepository, with no threading or caching added
    // here.
    fun loadReport(reportId: Int) = reportRepository.loadLocalReport(reportId)
    fun getReport(reportUuid: String) = reportRepository.getReport(reportUuid)
    fun loadAllTypeReport() = reportRepository.loadAllTypeLocalReport()
    // Keeps at most one local report per instruction id: when a report with the same instructionId
    // exists, its UUID comes back and nothing new is saved; otherwise createReport builds and
    // stores a fresh report.
    fun prepareCreateReport(draftReport: DraftReport, state: RemoteState): String {
        val existingReport = getReportByInstructionId(draftReport.instructionId)
        // Only the stored UUID of the existing report is returned; the draft's other fields are
        // not written onto it.
        return if (existingReport != null) {
            existingReport.reportUuid
        } else {
            createReport(draftReport, state)
        }
    }

    fun getLocalReport(reportUuid: String) = reportRepository.getLocalReport(reportUuid)

    // Writes changes of an already stored report through updateReportData, while saveUserReport
    // uses saveReportData for a new one.
    fun updateUserReport(report: Report) {
        reportRepository.updateReportData(report)
    }

    //Category
    fun loadAllCategories(reportType: Int) = reportRepository.loadLocalCategory(reportType)

    // The overload with no report type, in contrast to loadAllCategories which passes one.
    fun loadAllCategoriesWithoutCondition() = reportRepository.loadLocalCategory()
    fun loadCategoriesById(categoryId: Int) = reportRepository.loadLocalCategoryById(categoryId)

    //Warning Note
    fun addWarningNote(notes: String) {
        // Duplicates are allowed, so adding the same text twice keeps two entries.
        _warningNoteState.add(notes)
    }

    // List.remove drops only the first equal entry, so one of two duplicate notes stays behind.
    fun removeWarningNotes(notes: String) {
        _warningNoteState.remove(notes)
    }

    // Notes arrive as a serialized string and are parsed with Gson; addAll appends without
    // clearing, so a second call with the same string doubles the list.
    fun setWarningNote(notes: String?) {
        val list: List<String> = Util.convertToList(gson, notes)
        _warningNoteState.addAll(list)
    }

    //location
    fun loadLocation(onDone: (List<RemoteState>) -> Unit) =
        reportRepository.loadLocalLocation(onDone)

    // Finds the state by id among the cached locations and hands null to onDone when no state has
    // that stateId.
    fun loadStateById(stateId: Int, onDone: (state: RemoteState?) -> Unit) {
        reportRepository.loadLocalLocation { states ->
            val state: RemoteState? = states.find { it.stateId == stateId }
            onDone(state)
        }
    }

    // Builds a LocationResponse from cached data marked status true and code 200, the same shape a
    // successful fetch gives, so callers handle local and remote data the same way.
    fun loadSavedLocationData(reportType: Int, onDone: (locationResponse: LocationResponse) -> Unit) {
        reportRepository.loadLocalLocation { states ->
            val locationResponse = LocationResponse().apply {
                status = true
                code = 200
                this.states.addAll(states)

                // Categories are loaded inside the states callback, so onDone fires only after
                // both states and categories have been added.
                val categories = reportRepository.loadLocalCategory(reportType)
                this.categories.addAll(categories)
                onDone(this)
            }
        }
    }

    // Used by createReport to persist a newly built report, as distinct from updateUserReport for
    // existing ones.
    fun saveUserReport(report: Report) = reportRepository.saveReportData(report)

    fun removeReport(report: Report) = reportRepository.deleteReport(report)

    // Clears before adding so the picker shows exactly the given routes and nothing left over from
    // an earlier search.
    private fun bindRouteFilter(list: List<FilterRoute>) {
        _listRouteFilter.clear()
        _listRouteFilter.addAll(list)
    }

    // A null filter is ignored and the previous one stays. A filter whose routes are null empties
    // the route list.
    fun updateFilter(filter: Filter?) {
        if (filter != null) {
            _filterState.value = filter
            bindRouteFilter(filter.routes ?: emptyList())
        }
    }

    // Case-insensitive substring match on routeName, so the query "jal" matches "Jalan Utama".
    fun filterRoute(query: String, list: MutableList<FilterRoute>?) {
        val filter = list?.filter {
            it.routeName.contains(query, ignoreCase = true)
        }
        // Only a non-empty match replaces the shown list; a query with no hits, or a null source
        // list, leaves the previous routes on screen instead of clearing them.
        if (filter?.isNotEmpty() == true) {
            bindRouteFilter(filter ?: emptyList())
        }
    }

    //Docket
    fun updateDocket(number: String?, quantity: String?, item: CommonIdNameItem?) {
        // Sets all three docket fields at once, so passing null for any argument clears that
        // field, unlike the single-field updaters below.
        _docketState.update { state ->
            state.copy(noDocket = number, quarry = item, quantity = quantity)
        }
    }

    fun updateDocketNumber(number: String) {
        _docketState.update { state ->
            state.copy(noDocket = number)
        }
    }

    fun updateDocketQuarry(item: CommonIdNameItem?) {
        _docketState.update { state ->
            state.copy(quarry = item)
        }
    }

    fun updateDocketQuantity(quantity: String) {
        _docketState.update { state ->
            state.copy(quantity = quantity)
        }
    }

    //ProgramQuantity
    fun updateQuantityLength(size: String, unit: String) {
        // Length and unit are stored together so a size is never kept with a unit from a different
        // input.
        _programQuantityFormUiState.update { state ->
            state.copy(length = size, unit = unit)
        }
    }

    fun updateQuantityDirection(direction: Direction) {
        _programQuantityFormUiState.update { state ->
            state.copy(direction = direction)
        }
    }

    fun updateQuantityWorkProcedure(type: Type) {
        _programQuantityFormUiState.update { state ->
            state.copy(workProcedure = type)
        }
    }

    //Network
    fun fetchReportLocation(reportType: Int, fromCache: Boolean = true): LiveData<Resource<*>> {
        // Each call builds its own LiveData, so two calls give two independent streams; setting
        // loading through value rather than postValue means this must be called on the main
        // thread, as LiveData requires for setValue.
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // The fromCache flag is passed to the use case as part of FetchLocationParam.
        fetchReportLocationUseCase.execute(
            FetchReportLocationUseCase.FetchLocationParam(reportType, fromCache),
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = { throwable ->
                // Fall back to the locally stored locations when the request fails
                reportRepository.loadLocalLocation { states ->
                    if (states.isNotEmpty()) {
                        // The fallback response carries status true and code 200, so observers
                        // cannot tell it from a live response by those fields.
                        val locationResponse = LocationResponse().apply {
                            status = true
                            code = 200
                            this.states.addAll(states)

                            val categories = reportRepository.loadLocalCategory(reportType)
                            this.categories.addAll(categories)

                            // Inspection categories are added to the same response object from
                            // within this callback.
                            inspectionReportRepository.loadLocalInspectionCategory { inspectionCategories ->
                                this.inspectionCategory.addAll(inspectionCategories)
                            }
                            // The success is posted from inside the apply block, so it goes out
                            // with the states and categories already added.
                            reports.postValue(Resource.success(this))
                        }
                    } else {
                        // Reached only when the failure and an empty cache happen together.
                        reports.postValue(Util.handleError<Any>(throwable))
                    }
                }
            }
        )

        return reports
    }

    fun fetchTemporary(localUUID: String, photoType: Int): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // Results are posted with postValue because the callbacks may arrive off the main thread;
        // if two posts land before the main thread runs, observers see only the last.
        fetchTemporaryPhotoUseCase.execute(
            FetchTemporaryPhotoUseCase.TemporaryPhotoParam(localUUID, photoType),
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(Util.handleError<Any>(it))
            }
        )
        return reports
    }

    fun dailyReportSearch(param: DailyReportSearchParam): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // This method and dailyReportMapSearch take the same DailyReportSearchParam, and each goes
        // to its own use case.
        dailyReportSearchUseCase.execute(
            param,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    fun dailyReportMapSearch(param: DailyReportSearchParam): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        dailyReportMapSearchUseCase.execute(
            param,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    fun mapReportSearch(param: MapReportSearchParam): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // Uses the map search parameter type rather than the daily one.
        mapReportSearchUseCase.execute(
            param,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    // The defaults stand for no filter: reportStatus -1, with searchData and status null. status
    // is passed by name because SearchReportBody takes it in a position after other arguments.
    fun fetchDailyReport(
        reportType: Int,
        page: Int,
        reportStatus: Int = -1,
        searchData: SearchReportData? = null,
        status: Int? = null
    ): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        dailyReportUseCase.execute(
            SearchReportBody(reportType, page, reportStatus, searchData, status = status),
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    fun getDetailReport(reportId: Int): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // Passes the bare report id as the use-case parameter.
        fetchDetailReportUseCase.execute(
            reportId,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    // The id is nullable and goes to the history use case unchecked, so any null handling is up to
    // that use case.
    fun getQuantityHistory(id: Int?): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        historyUseCase.execute(
            id,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    // The remote counterpart of the local createReport: this overload takes an AddReportBody and
    // returns LiveData instead of a UUID.
    fun createReport(addReportBody: AddReportBody): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        addReportUseCase.execute(
            addReportBody,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    // The caller builds the full UploadPhotoParam, so this method adds only the loading, success
    // and error states.
    fun uploadPhoto(uploadPhotoParam: UploadPhotoUseCase.UploadPhotoParam): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        uploadPhotoUseCase.execute(
            uploadPhotoParam,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    //Route
    fun fetchDistrictRoute(list: List<Int>): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // Wraps the district id list in DistrictRouteBody; an empty list is still sent as a
        // request.
        districtRouteUseCase.execute(
            DistrictRouteBody(list),
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    fun submitRating(ratingParam: RatingParam): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        submitRatingUseCase.execute(
            ratingParam,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    fun fetchSearchTerm(type: String, keyword: String?): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // The type and optional keyword are packed into SearchTermParam, while
        // fetchSearchTermItemList takes the same param type already built.
        fetchSearchTermUseCase.execute(
            FetchSearchTermUseCase.SearchTermParam(type, keyword),
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    //Search
    fun fetchSearchTermItemList(searchTermParam: FetchSearchTermUseCase.SearchTermParam):
            LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        fetchSearchTermItemListUseCase.execute(
            searchTermParam,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    // Asks Glide for the image as a File, storing the original bytes in its disk cache under
    // DiskCacheStrategy.DATA; the callback receives the file on the viewModelScope dispatcher,
    // which is the main thread.
    fun loadImageCache(context: Context, uri: Uri?, callback: (File) -> Unit) {
        // submit() starts the load at once and returns a future, so the work runs even before the
        // coroutine waits on it.
        val futureTarget = GlideApp.with(context)
            .asFile()
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .submit()

        viewModelScope.launch {
            try {
                // get() blocks until the load ends, so it runs on Dispatchers.IO to keep the main
                // thread free.
                val file = withContext(Dispatchers.IO) {
                    futureTarget.get()
                }
                callback(file)
            } catch (e: ExecutionException) {
                // A failed load leaves the callback uncalled.
            }
        }
    }

    //WarningMessage
    fun getWarningMessage(id: Int, type: String): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // The id and type travel together in MessageParam.
        fetchAmaranUseCase.execute(
            FetchAmaranUseCase.MessageParam(id, type),
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    //Photo
    fun fetchPhotoGuideline(photoGuideBody: PhotoGuideBody): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // The photo guide body is passed through unchanged.
        fetchPhotoGuideUseCase.execute(
            photoGuideBody,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    //Report Detail
    fun detailLocation(detailLocationParam: FetchDetailLocationUseCase.DetailLocationParam)
            : LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // The caller supplies the full DetailLocationParam.
        fetchDetailLocationUseCase.execute(
            detailLocationParam,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    //Edit Report
    fun editReport(editReportBody: EditReportBody): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // Sends the edited report body; the returned LiveData reports only this one request.
        editReportUseCase.execute(
            editReportBody,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    //Delete Report
    fun deleteReport(reportId: Int?): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // A nullable report id is passed as is to the delete use case.
        deleteReportUseCase.execute(
            reportId,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    fun createAmaran(addReportBody: AddAmaranBody): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // The parameter is named addReportBody but is an AddAmaranBody sent to the amaran use
        // case.
        addAmaranUseCase.execute(
            addReportBody,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    fun fetchInstructionReport(): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // This use case takes no input, so null is passed as its parameter.
        fetchInstructionReportUseCase.execute(
            null,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    //Camera
    internal fun writeBitmapToFile(context: Context, localUUID: String, bitmap: Bitmap, uniqueFileName: String): String {
        // The name pairs with the copy made by Util.copyOriginalImage: both use the same
        // uniqueFileName, so the original and compressed file of one photo can be matched.
        val compressedFileName = String.format("compressed-image-%s.jpg", uniqueFileName)
        // Files go under filesDir/<localUUID>, so each report's photos share one folder; mkdirs
        // also creates missing parent folders.
        val directory = File(context.filesDir, localUUID)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val compressedImageFile = File(directory, compressedFileName)
        // use closes the stream even if compress throws, so no file handle is left open.
        FileOutputStream(compressedImageFile).use { fos ->
            val quality = 80
            // JPEG at quality 80 on a 0 to 100 scale, applied again after Compressor has already
            // shrunk the image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
        }
        // The absolute path is what onCompressCompleted hands to the caller.
        return compressedImageFile.absolutePath
    }

    fun compressImages(
        context: Context,
        imagePath: String?,
        localUUID: String,
        deleteOriginalFile: Boolean = true,
        onError: () -> Unit,
        onCompressCompleted: (String) -> Unit
    ) {
       // A null imagePath skips everything, and neither onError nor onCompressCompleted is called.
       imagePath?.let {
           val file = File(imagePath)
           // One random name per call ties together the saved original copy and the compressed
           // output.
           val uniqueFileName = UUID.randomUUID().toString()
           viewModelScope.launch {
               // The existence check runs inside the coroutine, so onError is invoked from there
               // before any copy or compression.
               if (!file.exists()) {
                   onError()
                   return@launch
               }
               // The original is copied into the report folder before compression, so a copy
               // survives even when deleteOriginalFile later removes the source.
               Util.copyOriginalImage(context = context, localUUID, imagePath, uniqueFileName)
               // Compressor.compress is called inside the coroutine and produces a new file, which
               // is then decoded to a Bitmap and written again as JPEG under the report folder.
               val compressedImageFile = Compressor.compress(context, file)
               val bitmap = BitmapFactory.decodeFile(compressedImageFile.absolutePath)
               val compressedFilePath = writeBitmapToFile(context, localUUID, bitmap, uniqueFileName)
               // The source image is deleted only after the compressed file is on disk, and only
               // when the caller asked for it, which is the default.
               if (deleteOriginalFile) {
                   Util.deleteImage(context = context, imagePath)
               }
               onCompressCompleted(compressedFilePath)
           }
       }
    }

    fun setCreateReportPermission(isShow: Boolean) {
        // postValue makes this callable from any thread; with distinctUntilChanged, repeating the
        // current value reaches no observer.
        _allowCreateReport.postValue(isShow)
    }

    fun getReportByInstructionId(instructionId: Int) = reportRepository.getReportByInstructionId(instructionId)

    // Sends a new warning site, while editWarningSite below sends an EditWarningSiteBody.
    fun createWarningSite(addWarningSiteBody: AddWarningSiteBody): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        addWarningBodyUseCase.execute(
            addWarningSiteBody,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    fun editWarningSite(warningSiteBody: EditWarningSiteBody): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        editWarningSiteUseCase.execute(
            warningSiteBody,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    //Remove Quantity
    fun removeQuantity(quantityBody: DeleteQuantityBody): LiveData<Resource<*>> {
        val reports: MutableLiveData<Resource<*>> = MutableLiveData()
        reports.value = Resource.loading<Any>()
        // The DeleteQuantityBody built by the caller is passed as is.
        deleteQuantityUseCase.execute(
            quantityBody,
            onSuccess = {
                reports.postValue(Resource.success(it))
            },
            onError = {
                reports.postValue(
                    Util.handleError<Any>(it)
                )
            }
        )
        return reports
    }

    // Runs once when the ViewModel is destroyed, and each use case listed here is released with
    // dispose after the base cleanup.
    override fun onCleared() {
        super.onCleared()
        fetchReportLocationUseCase.dispose()
        fetchReportCategoryUseCase.dispose()
        addReportUseCase.dispose()
        fetchTemporaryPhotoUseCase.dispose()
        fetchDetailReportUseCase.dispose()
        districtRouteUseCase.dispose()
        uploadPhotoUseCase.dispose()
        searchReportUseCase.dispose()
        fetchPhotoGuideUseCase.dispose()
        fetchAmaranUseCase.dispose()
        addAmaranUseCase.dispose()
        uploadAmaranPhotoUseCase.dispose()
        searchWarningUseCase.dispose()
        fetchWarningCheckUseCase.dispose()
        addWarningBodyUseCase.dispose()
        submitRatingUseCase.dispose()
        fetchSearchTermUseCase.dispose()
        fetchSearchTermItemListUseCase.dispose()
        dailyReportSearchUseCase.dispose()
        dailyReportMapSearchUseCase.dispose()
        mapReportSearchUseCase.dispose()
        editReportUseCase.dispose()
        deleteReportUseCase.dispose()
        fetchEldaVelUserUseCase.dispose()
        fetchInstructionReportUseCase.dispose()
        fetchDetailLocationUseCase.dispose()
        historyUseCase.dispose()
        editWarningSiteUseCase.dispose()
        deleteQuantityUseCase.dispose()
    }

    // Builds and saves a local report from a draft and the selected RemoteState, then returns the
    // new random UUID as the report's key.
    private fun createReport(report: DraftReport, state: RemoteState): String {
        val uuid = UUID.randomUUID().toString()
        // Both lookups must run before the lists below are cleared, because they search
        // state.remoteDistricts and its routes.
        val districtLocal = getDistrictById(state, report.districtId)
        val routeLocal = getRouteById(state, report.routeId)
        val remoteCategory = loadCategoriesById(report.categoryId)
        (state.remoteDistricts as MutableList).clear()
        (districtLocal.remoteRoutes as MutableList).clear()

        // toLocalState and toLocalDistrict run after the clearing, so the stored state carries no
        // district list and the stored district carries no route list; the chosen district and
        // route are kept in their own fields. Created and updated times both get the current time.
        val localReport = Report(
            uuid,
            state.toLocalState(),
            districtLocal.toLocalDistrict(),
            routeLocal.toLocalRoute(),
            remoteCategory,
            report.section,
            report.latitude,
            report.longitude,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            instructionId = report.instructionId,
            weather = report.weather
        )
        saveUserReport(localReport)
        return uuid
    }

    // Linear scan that stops at the first district with a matching id. The id must exist: if
    // nothing matches, reading the unset lateinit variable throws
    // UninitializedPropertyAccessException.
    private fun getDistrictById(state: RemoteState, districtId: Int): RemoteDistrict {
        lateinit var district: RemoteDistrict
        for (remoteDistrict in state.remoteDistricts) {
            if (remoteDistrict.districtId == districtId) {
                district = remoteDistrict
                break
            }
        }
        return district
    }

    // Searches routes across every district of the state. The same lateinit rule applies, so a
    // routeId found in no district throws on return.
    private fun getRouteById(state: RemoteState, routeId: Int): RemoteRoute {
        lateinit var route: RemoteRoute
        for(district in state.remoteDistricts) {
            for(remoteRoute in district.remoteRoutes) {
                if (remoteRoute.routeId == routeId) {
                    route = remoteRoute
                    // break leaves only the inner loop, so the scan goes on through later
                    // districts, and a later district with the same routeId replaces the earlier
                    // match.
                    break
                }
            }
        }
        return route
    }
}

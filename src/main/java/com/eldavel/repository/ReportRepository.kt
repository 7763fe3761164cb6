/*
 * Acts as one access point that the rest of the app calls for report, instruction, inspection,
 * warning, program and photo data, forwarding nearly every request straight to EldaVelRestService
 * and returning its result (an RxJava Single, a suspend result or whatever the service declares)
 * without changing it. A few calls use CommonRestService instead, for route details between two
 * map points. Report and category records stored on the device go through the DAOs, settings go to
 * PreferenceProvider, and the list of states is written to and read from a file named "location"
 * through DocsManager. The only shared state is a coroutine scope that runs this file work and
 * hands results back on the main thread.
 */
package com.eldavel.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.eldavel.db.PreferenceProvider
import com.eldavel.db.dao.CategoryDao
import com.eldavel.db.dao.DistrictDao
import com.eldavel.db.dao.ImageDao
import com.eldavel.db.dao.ReportDao
import com.eldavel.db.dao.RouteDao
import com.eldavel.db.dao.StateDao
import com.eldavel.domain.FetchSearchTermUseCase
import com.eldavel.domain.ProgramRouteParam
import com.eldavel.entity.Category
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.MaxPhotoCategory
import com.eldavel.entity.QuantityVillageRoadAttrs
import com.eldavel.entity.RemoteQuantityHistory
import com.eldavel.entity.RemoteState
import com.eldavel.entity.Report
import com.eldavel.rest.CommonRestService
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.AddAmaranBody
import com.eldavel.rest.body.AddInstructionBody
import com.eldavel.rest.body.AddReportBody
import com.eldavel.rest.body.AddWarningSiteBody
import com.eldavel.rest.body.ChangeContractorBody
import com.eldavel.rest.body.CreateProgramBody
import com.eldavel.rest.body.DeleteQuantityBody
import com.eldavel.rest.body.DistrictRouteBody
import com.eldavel.rest.body.EditProgramRemarkBody
import com.eldavel.rest.body.EditReportBody
import com.eldavel.rest.body.EditWarningSiteBody
import com.eldavel.rest.body.FeedbackParam
import com.eldavel.rest.body.UpdateProgramBody
import com.eldavel.rest.body.UploadPhotoBody
import com.eldavel.rest.body.WarningFeedbackBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.DistrictRouteDataResponse
import com.eldavel.rest.body.RatingParam
import com.eldavel.util.DocsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import okhttp3.MultipartBody
import io.reactivex.Single
import javax.inject.Inject

/**
 * Built by constructor injection; apart from the coroutine scope it holds no mutable state, so
 * every method works only through the injected services, DAOs, preferences and DocsManager.
 */
class ReportRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService,
    private val commonRestService: CommonRestService,
    private val stateDao: StateDao,
    private val categoryDao: CategoryDao,
    private val reportDao: ReportDao,
    private val imageDao: ImageDao,
    private val districtDao: DistrictDao,
    private val routeDao: RouteDao,
    private val preferenceProvider: PreferenceProvider,
    private val context: Context,
    private val gson: Gson,
    internal val docsManager: DocsManager,
) {
    /**
     * SupervisorJob keeps one failed launch, such as a file read or save, from cancelling the
     * others started on this scope; launches run on Main unless they choose another dispatcher, as
     * loadLocalLocation does.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getReportCategory() = eldaVelRestService.reportCategory()

    /**
     * The DAO supplies the LiveData; its nullable element type means observers must handle the
     * case where no report with this uuid is stored.
     */
    fun getReport(reportUuid: String): LiveData<Report?> {
        return reportDao.getReport(reportUuid)
    }

    /**
     * Unlike getReport, this returns a value directly instead of LiveData; null means no stored
     * report is linked to that instruction id.
     */
    fun getReportByInstructionId(instructionId: Int): Report? {
        return reportDao.getReportByInstructionId(instructionId)
    }

    /**
     * Every filter may be null and is forwarded by position, so the argument order here must stay
     * the same as the service method's parameter order.
     */
    fun mapReportSearch(
        stateId: Int?,
        categoryId: Int?,
        date: String?,
        month: String?,
        year: String?,
        companyId: Int?,
        districtId: Int?
    ) =
        eldaVelRestService.mapReportSearch(
            stateId,
            categoryId,
            date,
            month,
            year,
            companyId,
            districtId
        )

    /**
     * Same forwarding as mapReportSearch but with no companyId filter; all filters may be null.
     */
    fun mapInspectionSearch(
        stateId: Int?,
        categoryId: Int?,
        date: String?,
        month: String?,
        year: String?,
        districtId: Int?
    ) = eldaVelRestService.mapInspectionSearch(
        stateId,
        categoryId,
        date,
        month,
        year,
        districtId
    )

    /**
     * Forwards the filters by position; day comes last here, unlike dailyReportSearch where it
     * comes after categoryId, so a reorder on either side silently swaps values.
     */
    fun dailyReportMapSearch(
        id: Int?,
        type: String?,
        categoryId: Int?,
        month: String?,
        year: String?,
        companyId: Int?,
        routeId: Int?,
        day: String?
    ) = eldaVelRestService.dailyReportMapSearch(
        id,
        type,
        categoryId,
        month,
        year,
        companyId,
        routeId,
        day
    )

    /**
     * The status filter is a nullable String and is forwarded together with the other nullable
     * filters.
     */
    fun inspectionReportMapSearch(
        id: Int?,
        type: String?,
        categoryId: Int?,
        month: String?,
        year: String?,
        status: String?
    ) = eldaVelRestService.inspectionReportMapSearch(
        id,
        type,
        categoryId,
        month,
        year,
        status
    )

    /**
     * The caller builds the request map; this method adds or checks no keys.
     */
    fun markWarningAsComplete(map: Map<String, Int>) =
        eldaVelRestService.markWarningAsComplete(map)

    /**
     * Same as markWarningAsComplete but sends the request to the warning-site endpoint.
     */
    fun markWarningSiteAsComplete(map: Map<String, Int>) =
        eldaVelRestService.markWarningSiteAsComplete(map)

    /**
     * companyId and routeId may be null and are passed through unchanged.
     */
    fun dailyReportSearch(
        id: Int?,
        type: String?,
        page: Int?,
        categoryId: Int?,
        day: String?,
        month: String?,
        year: String?,
        order: String?,
        companyId: Int?,
        routeId: Int?
    ) =
        eldaVelRestService.dailyReportSearch(
            id,
            type,
            page,
            categoryId,
            day,
            month,
            year,
            order,
            companyId,
            routeId
        )

    fun searchReport(
        query: String?,
        page: Int?,
        categoryId: Int?,
        day: String?,
        month: String?,
        year: String?
    ) = eldaVelRestService.searchReport(
        query,
        page,
        categoryId,
        day,
        month,
        year
    )

    fun searchWarning(
        query: String?,
        page: Int?,
        categoryId: Int?,
        typeId: Int?
    ) = eldaVelRestService.searchWarning(
        query, page, categoryId, typeId
    )

    /**
     * Calls the service's getReport, not a daily-specific method; page is required while the
     * district and category filters may be null.
     */
    fun getDailyReport(page: Int, districtId: Int?, categoryId: Int?) =
        eldaVelRestService.getReport(page, districtId, categoryId)

    /**
     * A suspend call, unlike most methods here; month and year are Int in this method, while the
     * report and inspection searches take them as String.
     */
    suspend fun getInstruction(
        page: Int,
        type: String?,
        month: Int?,
        year: Int?,
        categoryId: Int?,
        companyId: Int?,
        statusId: Int?
    ) =
        eldaVelRestService.getInstruction(
            page,
            type,
            month,
            year,
            categoryId,
            companyId,
            statusId
        )

    /**
     * Takes no filters and returns the service result as is.
     */
    fun getInstructionReport() = eldaVelRestService.getInstructionReport()

    /**
     * Both section and status are free-text nullable filters passed straight through with the
     * paging and date fields.
     */
    fun inspectionSearch(
        id: Int?,
        type: String?,
        page: Int?,
        categoryId: Int?,
        day: String?,
        month: String?,
        year: String?,
        section: String?,
        status: String?,
    ) = eldaVelRestService.inspectionSearch(
        id,
        type,
        page,
        categoryId,
        day,
        month,
        year,
        section,
        status
    )

    /**
     * Splits UploadPhotoBody into separate multipart fields; report images send category and
     * imageType, which the instruction and warning-site uploads leave out.
     */
    fun uploadImage(image: MultipartBody.Part, uploadPhotoBody: UploadPhotoBody) =
        eldaVelRestService.uploadImage(
            image,
            uploadPhotoBody.category,
            uploadPhotoBody.latitude,
            uploadPhotoBody.longitude,
            uploadPhotoBody.createdAt,
            uploadPhotoBody.uuid,
            uploadPhotoBody.localUuid,
            uploadPhotoBody.imageType
        )

    /**
     * Sends the same eight fields as uploadImage, only to the inspection image endpoint.
     */
    fun uploadInspectionImage(image: MultipartBody.Part, uploadPhotoBody: UploadPhotoBody) =
        eldaVelRestService.uploadInspectionImage(
            image,
            uploadPhotoBody.category,
            uploadPhotoBody.latitude,
            uploadPhotoBody.longitude,
            uploadPhotoBody.createdAt,
            uploadPhotoBody.uuid,
            uploadPhotoBody.localUuid,
            uploadPhotoBody.imageType
        )

    /**
     * Only location, time and the two uuids are sent; the category and imageType in the body are
     * ignored for instruction photos.
     */
    fun uploadInstructionImage(image: MultipartBody.Part, uploadPhotoBody: UploadPhotoBody) =
        eldaVelRestService.uploadInstructionImage(
            image,
            uploadPhotoBody.latitude,
            uploadPhotoBody.longitude,
            uploadPhotoBody.createdAt,
            uploadPhotoBody.uuid,
            uploadPhotoBody.localUuid
        )


    /**
     * Sends the same subset of fields as uploadInstructionImage.
     */
    fun uploadWarningSiteImage(image: MultipartBody.Part, uploadPhotoBody: UploadPhotoBody) =
        eldaVelRestService.uploadWarningSiteImage(
            image,
            uploadPhotoBody.latitude,
            uploadPhotoBody.longitude,
            uploadPhotoBody.createdAt,
            uploadPhotoBody.uuid,
            uploadPhotoBody.localUuid
        )

    /**
     * A response image is tied only to a response id, with no location or uuid fields.
     */
    fun uploadResponseImage(image: MultipartBody.Part, reportResponseId: Int) =
        eldaVelRestService.uploadResponseImage(image, reportResponseId)

    /**
     * Same shape as uploadResponseImage, for inspection responses.
     */
    fun uploadInspectionResponseImage(image: MultipartBody.Part, reportResponseId: Int) =
        eldaVelRestService.uploadInspectionResponseImage(image, reportResponseId)

    /**
     * Same shape as uploadResponseImage, for rating responses.
     */
    fun uploadRatingResponseImage(image: MultipartBody.Part, reportResponseId: Int) =
        eldaVelRestService.uploadRatingResponseImage(image, reportResponseId)

    /**
     * The warning id selects which response images are fetched.
     */
    fun fetchResponseImage(warningId: Int) = eldaVelRestService.fetchResponseImage(warningId)
    fun fetchRatingResponseImage(reportId: Int) =
        eldaVelRestService.fetchRatingResponseImage(reportId)

    /**
     * Pairs with uploadInspectionResponseImage and deleteInspectionResponseImage on the inspection
     * side.
     */
    fun fetchInspectionResponseImage(inspectionId: Int) =
        eldaVelRestService.fetchInspectionResponseImage(inspectionId)

    /**
     * Calls the service's fetchDetailReport with the server-side report id, not the local uuid
     * used by getReport.
     */
    fun getDetailReport(reportId: Int) = eldaVelRestService.fetchDetailReport(reportId)

    fun getDetailInstruction(instructionId: Int) =
        eldaVelRestService.fetchDetailInstruction(instructionId)


    fun getDetailWarningSite(warningId: Int) =
        eldaVelRestService.fetchDetailWarningSite(warningId)

    /**
     * The Single return type is stated explicitly, unlike most forwarding methods here, which
     * infer theirs from the service.
     */
    fun getDistrictRoute(districtRouteBody: DistrictRouteBody): Single<DistrictRouteDataResponse> {
        return eldaVelRestService.districtRoute(districtRouteBody)
    }

    fun getReportLocation() = eldaVelRestService.reportLocation()
    /**
     * Suspend variant of getReportLocation, for coroutine callers.
     */
    suspend fun getReportLocationFlow() = eldaVelRestService.reportLocationFlow()

    // coordinates are sent as "longitude,latitude"
    fun getInstructionLocationDetail(from: LatLng, to: LatLng, packageName: String) =
        commonRestService.detailLocation(
            "${from.longitude},${from.latitude}", "${to.longitude},${to.latitude}", packageName
        )

    /**
     * The request map is passed unchanged.
     */
    fun acceptInstruction(map: Map<String, Int>) = eldaVelRestService.acceptInstruction(map)

    fun addWarningSite(addWarningSiteBody: AddWarningSiteBody) =
        eldaVelRestService.createWarningSite(addWarningSiteBody)

    fun deleteWarningSite(map: Map<String, Int>) =
        eldaVelRestService.deleteWarningSite(map)

    /**
     * A null localId is forwarded unchanged.
     */
    fun fetchTemporaryPhoto(localId: String?) =
        eldaVelRestService.fetchTemporaryPhoto(localId)

    fun fetchTemporaryWarningSitePhoto(localId: String?) =
        eldaVelRestService.fetchTemporaryWarningSitePhoto(localId)

    fun fetchTemporaryInstructionPhoto(localId: String?) =
        eldaVelRestService.fetchTemporaryInstructionPhoto(localId)


    /**
     * Forwards the body as is.
     */
    fun changeContractor(contractorBody: ChangeContractorBody) =
        eldaVelRestService.changeContractor(contractorBody)
    /**
     * Return type is fixed to Single<BaseResponse>, so a change to the service signature fails to
     * compile here instead of spreading to callers.
     */
    fun removeQuantity(quantityBody: DeleteQuantityBody): Single<BaseResponse> =
        eldaVelRestService.removeQuantity(quantityBody)

    /**
     * A null reportId is passed through to the request unchanged.
     */
    fun fetchQuantityHistory(reportId: Int?): Single<BaseDataResponse<RemoteQuantityHistory>> =
        eldaVelRestService.fetchQuantityHistory(reportId)

    /**
     * Writes to the local DAO only; nothing is sent to the server.
     */
    fun saveReportData(report: Report) {
        reportDao.insert(report)
    }
    /**
     * Overload of the remote deleteReport(map) further down; a Report argument selects this local
     * delete, and a Map selects the server call.
     */
    fun deleteReport(report: Report) {
        reportDao.delete(report)
    }

    /**
     * Maps a type code to a DAO query: 1 gives instruction categories, 5 warning, 0 user
     * categories, and every other value (for example 2, 3 or -1) falls through to program
     * categories.
     */
    fun loadLocalCategory(type: Int): List<Category> {
        return when (type) {
            1 -> categoryDao.allInstructionCategory()
            5 -> categoryDao.allWarningCategory()
            0 -> categoryDao.allUsersCategory()
            else -> categoryDao.allProgramCategory()
        }
    }

    /**
     * The overload with no argument returns every stored category, with no type filter.
     */
    fun loadLocalCategory(): List<Category> = categoryDao.allCategoryWithoutCondition()

    /**
     * Looks up one stored category by id.
     */
    fun loadLocalCategoryById(id: Int) = categoryDao.getCategory(id)

    /**
     * The type code is passed to the DAO query and is not interpreted here.
     */
    fun loadLocalReport(type: Int): LiveData<List<Report>> {
        return reportDao.allReport(type)
    }

    /**
     * Returns the count directly rather than as LiveData, so the value is a snapshot and does not
     * update later.
     */
    fun loadLocalReportCount(type: Int): Int {
        return reportDao.loadReportCount(type)
    }


    /**
     * Unlike loadLocalReport, no type is given, so stored reports of every type are included.
     */
    fun loadAllTypeLocalReport(): LiveData<List<Report>> {
        return reportDao.allTypeOfReport()
    }

    /**
     * Direct lookup by uuid; getReport does the same lookup through LiveData.
     */
    fun getLocalReport(reportUuid: String): Report? {
        return reportDao.getLocalReport(reportUuid)
    }

    /**
     * Uses the DAO update, not insert, for an existing stored report.
     */
    fun updateReportData(report: Report) {
        reportDao.updateReport(report)
    }

    /**
     * Each create method forwards its body unchanged.
     */
    fun addReport(addReportBody: AddReportBody) = eldaVelRestService.createReport(addReportBody)
    fun addInstruction(addInstructionBody: AddInstructionBody) = eldaVelRestService.createInstruction(addInstructionBody)

    /**
     * The body's own type field is passed as a separate first argument, so it must be set before
     * the call.
     */
    fun editReport(editReportBody: EditReportBody) =
        eldaVelRestService.editReport(editReportBody.type, editReportBody)

    /**
     * Same pattern as editReport: the body's type is sent separately as well as inside the body.
     */
    fun editWarningSite(editWarningSiteBody: EditWarningSiteBody) =
        eldaVelRestService.editWarningSite(editWarningSiteBody.type, editWarningSiteBody)

    /**
     * Forwards the remark body unchanged.
     */
    fun editProgramNotes(param: EditProgramRemarkBody) =
        eldaVelRestService.editProgramRemark(param)

    /**
     * Remote delete keyed by the caller's map; it does not touch the local DAO.
     */
    fun deleteReport(map: Map<String, Int>) =
        eldaVelRestService.deleteReport(map)

    /**
     * Map values may be null here, unlike the other delete maps, which use non-null Int.
     */
    fun deleteResponseImage(map: Map<String, Int?>) =
        eldaVelRestService.deleteResponseImage(map)

    fun deleteInspectionResponseImage(map: Map<String, Int?>) =
        eldaVelRestService.deleteInspectionResponseImage(map)

    fun deleteRatingResponseImage(map: Map<String, Int?>) =
        eldaVelRestService.deleteRatingResponseImage(map)

    /**
     * The request map is passed unchanged.
     */
    fun deleteInstruction(map: Map<String, Int>) =
        eldaVelRestService.deleteInstruction(map)

    /**
     * The feedback param is forwarded unchanged.
     */
    fun submitFeedback(param: FeedbackParam) = eldaVelRestService.submitFeedback(param)

    fun deleteReportWarning(map: Map<String, Int>) =
        eldaVelRestService.deleteReportWarning(map)

    /**
     * Replaces the stored categories in full: delete first, then insert, so only the new list
     * remains; an empty list leaves no categories stored. Reversing the two calls would wipe the
     * new rows.
     */
    fun saveCategoryData(list: List<Category>) {
        categoryDao.deleteAllCategory()
        categoryDao.insert(list)
    }

    /**
     * Reads the "location" file written by saveLocationData on the IO dispatcher, then calls
     * onDone on Main; a null result becomes an empty list, and only states with userState true are
     * kept, so three stored states with one flagged give a one-item list.
     */
    fun loadLocalLocation(onDone: (List<RemoteState>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val data = docsManager.readDataFromFile<List<RemoteState>>("location")
            withContext(Dispatchers.Main) {
                onDone(data.orEmpty().filter { it.userState })
            }
        }
    }

    /**
     * The list is stored in preferences and replaces whatever was stored before.
     */
    fun updateInstructionData(instructions: List<DetailInstruction>) {
        preferenceProvider.acceptInstruction = instructions
    }

    /**
     * Category and section together select the guideline to fetch.
     */
    fun fetchPhotoGuideline(categoryId: Int, section: String) =
        eldaVelRestService.fetchPhotoGuide(categoryId, section)

    fun fetchDetailWarningInbox(id: Int) = eldaVelRestService.fetchDetailWarningInbox(id)

    fun warningFeedback(feedbackBody: WarningFeedbackBody) =
        eldaVelRestService.warningFeedback(feedbackBody)

    fun addAmaran(param: AddAmaranBody) =
        eldaVelRestService.addAmaran(param)

    fun getAmaran(id: Int, type: String) =
        eldaVelRestService.fetchAmaran(id, type)

    /**
     * Only type and section are taken from the param; its list is used by fetchSearchTermItemList.
     */
    fun fetchSearchTerm(param: FetchSearchTermUseCase.SearchTermParam) =
        eldaVelRestService.fetchSearchTerm(param.type, param.section)

    /**
     * Sends the param's type, section and list as three separate arguments.
     */
    fun fetchSearchTermItemList(param: FetchSearchTermUseCase.SearchTermParam) =
        eldaVelRestService.fetchSearchTermItemList(
            param.type, param.section, param.list
        )

    fun getWarningChecklist(id: Int) =
        eldaVelRestService.getWarningChecklist(id)

    /**
     * toJson is given the states plus an error callback that only logs and a success callback that
     * saves; saveDataToFile receives only the file name, so what it writes depends on state
     * DocsManager holds from the preceding toJson. The name "location" must match the one
     * loadLocalLocation reads.
     */
    fun saveLocationData(states: List<RemoteState>) {
        docsManager.toJson(states, { ex ->
            Timber.e("got error ${ex.message}")
        }, {
            // The save runs on the shared scope, so it uses the Main dispatcher unless DocsManager
            // switches threads itself.
            scope.launch {
                docsManager.saveDataToFile("location")
            }
        })
    }

    /**
     * The integer config is stored in preferences as hotColdMixValue.
     */
    fun saveColdAndHotMixConfig(config: Int) {
        preferenceProvider.hotColdMixValue = config
    }

    /**
     * Stores the quarry list in preferences, replacing the previous value.
     */
    fun saveQuarryListData(list: List<CommonIdNameItem>) {
        preferenceProvider.quarryList = list
    }

    /**
     * Stores the per-category photo limits in preferences.
     */
    fun saveMaxPhotoCategoryData(list: List<MaxPhotoCategory>) {
        preferenceProvider.maxPhotoCategories = list
    }

    fun submitRating(param: RatingParam) =
        eldaVelRestService.submitRating(param)

    /**
     * A null param is forwarded unchanged; the related suspend calls below do the same with their
     * bodies.
     */
    suspend fun submitBadRating(param: RatingParam?) =
        eldaVelRestService.submitBadRating(param)

    suspend fun createProgram(body: CreateProgramBody?) =
        eldaVelRestService.createProgram(body)

    suspend fun updateProgram(body: UpdateProgramBody?) =
        eldaVelRestService.updateProgram(body)

    /**
     * Forwards by position with page first, then id; this order differs from getInstruction, so
     * each service signature must be checked separately.
     */
    suspend fun programSearch(
        page: Int?,
        id: Int?,
        type: String?,
        month: Int?,
        year: Int?,
        companyId: Int?,
        categoryId: Int?,
        statusId: Int?
    ) =
        eldaVelRestService.programSearch(
            page,
            id,
            type,
            month,
            year,
            companyId,
            categoryId,
            statusId
        )

    /**
     * When param is null, both categoryId and companyId are sent as null.
     */
    suspend fun getProgramRoutes(param: ProgramRouteParam?) =
        eldaVelRestService.fetchProgramRoutes(
            param?.categoryId,
            param?.companyId
        )


    /**
     * Stores the maximum number of docket photos in preferences.
     */
    fun saveTotalDocketPhoto(maxPhoto: Int) {
        preferenceProvider.maxDocketPhoto = maxPhoto
    }

    /**
     * Stores the float tan docket total in preferences.
     */
    fun saveTotalTanDocket(tanDocketValue: Float) {
        preferenceProvider.totalTanDocketValue = tanDocketValue
    }

    /**
     * A null categoryId is forwarded unchanged.
     */
    suspend fun getProgramContractors(categoryId: Int?) =
        eldaVelRestService.fetchProgramContractors(categoryId)

    /**
     * Null is accepted and stored as is.
     */
    fun saveVillageRoadAttrs(data: QuantityVillageRoadAttrs?) {
        preferenceProvider.quantityVillageRoadAttrs = data
    }

    /**
     * Stores the flag in preferences for later reads.
     */
    fun allowMultipleQuantity(allow: Boolean) {
        preferenceProvider.allowMultipleQuantity = allow
    }

}

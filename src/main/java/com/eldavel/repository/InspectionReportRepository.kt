/*
 * Serves inspection report data from two sources: remote endpoints of EldaVelRestService, returned
 * as suspend results or RxJava Singles, and local DAOs for saved reports and their linked village
 * road quantities. Inspection categories are serialized to JSON with Gson and handed to Util for
 * writing, and loadLocalInspectionCategory later reads them back from the cache directory on an IO
 * thread and delivers them on the main thread. Background work runs in a coroutine scope owned by
 * the repository, while the DAO methods here run synchronously on whatever thread calls them.
 */
package com.eldavel.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.eldavel.db.dao.InspectionCategoryDao
import com.eldavel.db.dao.InspectionReportDao
import com.eldavel.db.dao.QuantityVillageRoadDao
import com.eldavel.entity.InspectionParam
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.entity.RemotePhoto
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.fetchInspectionReport
import com.eldavel.rest.fetchInspectionReportSummary
import com.eldavel.rest.body.AddInspectionBody
import com.eldavel.rest.body.EditInspectionBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreateReportResponse
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.rest.response.DetailInspectionResponse
import com.eldavel.rest.response.MonthlyReportDataResponse
import com.eldavel.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import io.reactivex.Single
import java.io.File
import java.io.FileReader
import java.io.StringWriter
import javax.inject.Inject

/**
 * context supplies the cache directory and package name that make up the category file path, and
 * is passed to Util when categories are saved.
 */
class InspectionReportRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService,
    private val inspectionCategoryDao: InspectionCategoryDao,
    private val inspectionReportDao: InspectionReportDao,
    private val quantityVillageRoadDao: QuantityVillageRoadDao,
    private val gson: Gson,
    private val context: Context,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later saves and loads
     * can still start; launches without an explicit dispatcher run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Route and status are optional filters: a param with route set and status null sends that
     * route's routeId and a null stateId.
     */
    suspend fun getInspectionReport(param: InspectionParam): DailyReportDataResponse {
        return eldaVelRestService.fetchInspectionReport(
            page = param.page,
            month = param.month,
            year = param.year,
            routeId = param.route?.routeId,
            stateId = param.status?.id
        )
    }

    /**
     * Unlike getInspectionReport, the state filter comes from param.stateId rather than
     * param.status, and no route filter is sent.
     */
    fun getInspectionReportSummary(param: InspectionParam): Single<MonthlyReportDataResponse> {
        return eldaVelRestService.fetchInspectionReportSummary(
            page = param.page,
            month = param.month,
            year = param.year,
            stateId = param.stateId
        )
    }

    /**
     * Serialization runs synchronously on the calling thread, but the file write is launched in
     * scope and may finish after this method returns; a serialization error is logged to
     * Crashlytics and nothing is saved.
     */
    fun saveInspectionCategoryData(list: List<RemoteInspectionCategory>) {
        val writer = StringWriter()
        val jsonWriter = JsonWriter(writer)
        try {
            // The anonymous TypeToken subclass keeps the List element type, which erasure would
            // otherwise drop, so Gson writes each element as a RemoteInspectionCategory.
            val inspectionCategoryResult = object : TypeToken<List<RemoteInspectionCategory>>(){}.type
            gson.toJson(list, inspectionCategoryResult, jsonWriter)

            val jsonString = writer.toString()

            scope.launch {
                Util.saveDataToFile(context, "inspection-category", jsonString)
            }
        } catch (e: Exception) {
            // Falls back to a fixed message because Exception.message can be null.
            Firebase.crashlytics.log(e.message ?: "Error converting object to json string")
        } finally {
            // Both writers are closed whether or not serialization succeeded; jsonString is
            // already a separate String, so closing does not affect the launched write.
            writer.close()
            jsonWriter.close()
        }
    }

    /**
     * A missing file or a JSON parse error yields an empty list rather than an exception, and the
     * result reaches onDone on the main thread.
     */
    fun loadLocalInspectionCategory(onDone: (List<RemoteInspectionCategory>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            // Categories are cached as JSON in the app cache directory
            val data = withContext(Dispatchers.IO) {
                val directory = context.cacheDir
                val filename = context.packageName
                val file = File(directory, "$filename-inspection-category.json")
                if (file.exists()) {
                    val reader = JsonReader(FileReader(file))
                    val type = object : TypeToken<List<RemoteInspectionCategory>>() {}.type
                    try {
                        // A new Gson instance is used here instead of the injected gson, so
                        // configuration on the injected instance does not apply when reading.
                        Gson().fromJson<List<RemoteInspectionCategory>>(reader, type)
                    } catch (e: Exception) {
                        Timber.e("error read json :${e.message}")
                        emptyList()
                    } finally {
                        // Closing in finally releases the file handle after both a successful
                        // parse and a parse failure.
                        reader.close()
                    }
                } else {
                    emptyList()
                }
            }

            // Switching to Main lets onDone update UI state directly.
            withContext(Dispatchers.Main) {
                onDone(data)
            }
        }
    }

    /**
     * The village road quantity linked by the report's reportUuid is removed before the report
     * itself; if none exists, only the report is deleted.
     */
    fun deleteReport(report: InspectionReport) {
        val villageQuantity = quantityVillageRoadDao.getSingleVillageRoadQuantity(report.reportUuid)
        if(villageQuantity != null) {
            quantityVillageRoadDao.delete(villageQuantity)
        }
        inspectionReportDao.delete(report)
    }

    fun saveInspectionReportData(report: InspectionReport) {
        inspectionReportDao.insert(report)
    }

    fun updateReportData(report: InspectionReport) {
        inspectionReportDao.updateReport(report)
    }

    fun loadInspectionReport(): LiveData<List<InspectionReport>> {
        return inspectionReportDao.allTypeOfReport()
    }

    fun getReport(reportUuid: String): LiveData<InspectionReport> {
        return inspectionReportDao.getReport(reportUuid)
    }

    fun addInspectionReport(addInspectionBody: AddInspectionBody): Single<CreateReportResponse> {
        return eldaVelRestService.createInspection(addInspectionBody)
    }

    fun deleteInspection(map: Map<String, Int>): Single<BaseResponse> {
        return eldaVelRestService.deleteInspection(map)
    }

    fun editReport(param: EditInspectionBody): Single<BaseResponse> {
        // param.type is sent separately from the body, as the service's first argument.
        return eldaVelRestService.updateInspection(param.type, param)
    }

    /**
     * A null params sends a null type and a null body to the service.
     */
    suspend fun editReportFlow(params: EditInspectionBody?): BaseResponse {
        return eldaVelRestService.flowUpdateInspection(params?.type, params)
    }

    fun fetchTemporaryPhoto(localId: String?): Single<BaseDataResponse<RemotePhoto>> {
        return eldaVelRestService.fetchTemporaryInspectionPhoto(localId)
    }

    fun getDetailInspection(id: Int): Single<DetailInspectionResponse> {
        return eldaVelRestService.fetchDetailInspection(id)
    }

    /**
     * type is passed before section, unlike this method's own parameter order.
     */
    fun inspectionSummarySearch(page: Int?, id: Int?, section: String?, type: String?, month: String?, year: String?): Single<MonthlyReportDataResponse> {
        return eldaVelRestService.inspectionSummarySearch(page, id, type, section, month, year)
    }

}

/*
 * Gives the periodic work features one entry point to the remote API for task info, details,
 * contractors, work types, images, reports, search, map, location and change history. Most methods
 * are suspend functions that a coroutine awaits for the parsed response. Five methods return an
 * RxJava Single instead: editPeriodicDraft, deletePeriodic, getPeriodicLocation, fetchSearchTerm
 * and getPeriodicMap. Another five go through top-level request helpers in com.eldavel.rest that
 * take the service as an argument. All the rest call EldaVelRestService directly.
 */
package com.eldavel.repository

import com.eldavel.rest.changeHistoryRequest
import com.eldavel.rest.detailPeriodicRequest
import com.eldavel.rest.periodicReportRequest
import com.eldavel.rest.searchTermRequest
import com.eldavel.rest.taskInfoRequest
import com.eldavel.domain.FetchPeriodicMapUseCase
import com.eldavel.domain.FetchPeriodicReportUseCase
import com.eldavel.entity.Contractor
import com.eldavel.entity.PeriodicCategory
import com.eldavel.entity.PeriodicChangeHistory
import com.eldavel.entity.PeriodicSearchParam
import com.eldavel.entity.RemoteState
import com.eldavel.entity.SearchTerm
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.AddPeriodicBody
import com.eldavel.rest.body.AddPeriodicWorkTypeBody
import com.eldavel.rest.body.DeletePeriodicBody
import com.eldavel.rest.body.EditPeriodicBody
import com.eldavel.rest.body.UploadPeriodicPhotoBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreatePeriodicResponse
import com.eldavel.rest.response.DetailPeriodicResponse
import com.eldavel.rest.response.PeriodicMapDataResponse
import com.eldavel.rest.response.PeriodicPhotoResponse
import com.eldavel.rest.response.PeriodicReportDataResponse
import com.eldavel.rest.response.PeriodicTaskInfoResponse
import com.eldavel.rest.response.PeriodicWorkTypeDataResponse
import okhttp3.MultipartBody
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no state and passes calls straight to EldaVelRestService. Suspend methods run the request
 * when called, while methods returning Call leave execution to the caller.
 */
class PeriodicRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService
) {

    suspend fun getPeriodicTaskInfo(id: Int?): PeriodicTaskInfoResponse {
        return taskInfoRequest(eldaVelRestService, id)
    }

    /**
     * Params is sent exactly as the caller built it; no keys are added or checked here, and its
     * String values may be null.
     */
    suspend fun addPeriodicContractor(periodicId: Int?, params: MutableMap<String, String?>): BaseResponse {
        return eldaVelRestService.addPeriodicContractor(periodicId, params)
    }

    /**
     * This method and the next two delete a contractor, an image and a work method. Each one takes
     * the periodic id plus a caller-built map with Int? values.
     */
    suspend fun deletePeriodicContractor(periodicId: Int?, params: MutableMap<String, Int?>): BaseResponse {
        return eldaVelRestService.deletePeriodicContractor(periodicId, params)
    }
    
    suspend fun deletePeriodicImage(periodicId: Int?, params: MutableMap<String, Int?>): BaseResponse {
        return eldaVelRestService.deletePeriodicImage(periodicId, params)
    }
    
    suspend fun deletePeriodicWorkMethod(periodicId: Int?, params: MutableMap<String, Int?>): BaseResponse {
        return eldaVelRestService.deletePeriodicWorkMethod(periodicId, params)
    }

    suspend fun addPeriodicWorkType(periodicId: Int?, body: AddPeriodicWorkTypeBody?): BaseResponse {
        return eldaVelRestService.addPeriodicWorkType(periodicId, body)
    }

    suspend fun uploadPeriodicImage(photoPart: MultipartBody.Part?, body: UploadPeriodicPhotoBody?): BaseResponse {
        // Flattens UploadPeriodicPhotoBody into positional arguments, with the periodic id first
        // and ahead of the photo part. If body is null, every argument except photoPart is null.
        return eldaVelRestService.uploadPeriodicImage(
            body?.periodicId,
            photoPart,
            body?.category,
            body?.latitude,
            body?.longitude
        )
    }

    suspend fun getDetailPeriodic(id: Int?): DetailPeriodicResponse {
        return detailPeriodicRequest(eldaVelRestService, id)
    }

    suspend fun addPeriodic(body: AddPeriodicBody?): CreatePeriodicResponse {
        return eldaVelRestService.createPeriodic(body)
    }

    fun editPeriodicDraft(periodicBody: EditPeriodicBody): Single<BaseResponse> {
        // The body's type is passed as its own argument, and the same body is also sent in full,
        // so type reaches the service twice.
        return eldaVelRestService.modifyPeriodicDraft(periodicBody.type, periodicBody)
    }

    fun deletePeriodic(periodicBody: DeletePeriodicBody): Single<BaseResponse> {
        return eldaVelRestService.deletePeriodic(periodicBody)
    }

    suspend fun getPeriodicReport(param: FetchPeriodicReportUseCase.PeriodicReportParam?): PeriodicReportDataResponse {
        // Unwraps each filter to its raw key: month, year and district give their itemId, and
        // status gives its value. For example, a param with page 3 and a month whose itemId is 5,
        // other fields null, passes 3, 5, null, null, null. A null param passes null for all five.
        return periodicReportRequest(eldaVelRestService, param?.page, param?.month?.itemId, param?.year?.itemId, param?.district?.itemId, param?.status?.value)
    }

    suspend fun periodicSearch(param: PeriodicSearchParam?): PeriodicReportDataResponse {
        // Fields go in the order type, id, page, routeId, categoryId, year, which must match the
        // service parameters.
        return eldaVelRestService.periodicSearch(param?.type, param?.id, param?.page, param?.routeId, param?.categoryId, param?.year)
    }

    fun getPeriodicLocation(): Single<BaseDataResponse<RemoteState>> {
        return eldaVelRestService.getPeriodicLocation()
    }

    suspend fun fetchPeriodicWorkMethod(periodicId: Int?): PeriodicWorkTypeDataResponse {
        return eldaVelRestService.fetchPeriodicWorkMethod(periodicId)
    }

    suspend fun getChangeHistory(periodicId: Int?): BaseDataResponse<PeriodicChangeHistory> {
        return changeHistoryRequest(eldaVelRestService, periodicId)
    }

    suspend fun getPeriodicCategory(): BaseDataResponse<PeriodicCategory> {
        return eldaVelRestService.getPeriodicCategory()
    }

    suspend fun fetchPeriodicContractor(periodicId: Int?): BaseDataResponse<Contractor> {
        return eldaVelRestService.fetchPeriodicContractor(periodicId)
    }

    fun fetchSearchTerm(): Single<BaseDataResponse<SearchTerm>> {
        return searchTermRequest(eldaVelRestService)
    }


    fun getPeriodicMap(param: FetchPeriodicMapUseCase.PeriodicMapParam): Single<PeriodicMapDataResponse> {
        // The map param is non-null here, so year, category and district are each read directly
        // without null checks.
        return eldaVelRestService.getPeriodicMap(param.year, param.category, param.district)
    }

    suspend fun fetchPeriodicImage(periodicId: Int?, category: String?): PeriodicPhotoResponse {
        // Both arguments are passed through as given, so a null category reaches the service as
        // null.
        return eldaVelRestService.fetchPeriodicImage(periodicId, category)
    }


}

/*
 * Wraps the periodic endpoints of EldaVelRestService so each call passes the fixed type value its
 * payload needs. The suspend functions return the response directly to coroutine callers.
 * searchTermRequest returns an RxJava Single instead.
 */
package com.eldavel.rest

import com.eldavel.entity.PeriodicChangeHistory
import com.eldavel.entity.SearchTerm
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.DetailPeriodicResponse
import com.eldavel.rest.response.PeriodicReportDataResponse
import com.eldavel.rest.response.PeriodicTaskInfoResponse
import io.reactivex.Single

/*
 * GET periodic and GET periodic/attribute serve several payloads chosen by the type query; these
 * calls fix the type each payload needs.
 */

const val PERIODIC_TYPE_LIST = "list"
/**
 * These values select the payload of the shared endpoints, so each must match the type the server
 * serves for that payload.
 */
const val PERIODIC_TYPE_HISTORY = "history"
const val PERIODIC_TYPE_TASK_INFO = "task_info"
const val PERIODIC_TYPE_DETAIL = "detail"
const val PERIODIC_ATTRIBUTE_SEARCH = "search"

/**
 * The id stays nullable and is passed to the service as given.
 */
suspend fun taskInfoRequest(service: EldaVelRestService, id: Int?): PeriodicTaskInfoResponse =
    service.getPeriodicTaskInfo(PERIODIC_TYPE_TASK_INFO, id)

suspend fun detailPeriodicRequest(service: EldaVelRestService, id: Int?): DetailPeriodicResponse =
    service.getDetailPeriodic(PERIODIC_TYPE_DETAIL, id)

suspend fun periodicReportRequest(
    service: EldaVelRestService,
    page: Int?,
    month: Int?,
    year: Int?,
    district: Int?,
    status: String?
): PeriodicReportDataResponse =
    service.getPeriodicReport(PERIODIC_TYPE_LIST, page, month, year, district, status)

suspend fun changeHistoryRequest(service: EldaVelRestService, periodicId: Int?): BaseDataResponse<PeriodicChangeHistory> =
    service.getPeriodicChangeHistory(PERIODIC_TYPE_HISTORY, periodicId)

fun searchTermRequest(service: EldaVelRestService): Single<BaseDataResponse<SearchTerm>> =
    service.fetchPeriodicSearchTerm(PERIODIC_ATTRIBUTE_SEARCH)

package com.eldavel.rest

import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.rest.response.MonthlyReportDataResponse
import io.reactivex.Single

/*
 * GET inspection serves the list, the summary and the detail, chosen by the type query (the detail
 * by id); these calls fix the type each payload needs.
 */

const val INSPECTION_TYPE_LIST = "list"
const val INSPECTION_TYPE_SUMMARY = "summary"

suspend fun EldaVelRestService.fetchInspectionReport(
    page: Int,
    month: Int?,
    year: Int?,
    routeId: Int?,
    stateId: Int?
): DailyReportDataResponse = getInspectionReport(page, INSPECTION_TYPE_LIST, month, year, routeId, stateId)

fun EldaVelRestService.fetchInspectionReportSummary(
    page: Int,
    month: Int?,
    year: Int?,
    stateId: Int?
): Single<MonthlyReportDataResponse> = getInspectionReportSummary(page, INSPECTION_TYPE_SUMMARY, month, year, stateId)

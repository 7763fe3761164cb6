/*
 * Fetches the daily inspection report as a suspend FlowUseCase request. With no InspectionParam it
 * returns null without touching the repository; otherwise it returns whatever
 * InspectionReportRepository.getInspectionReport yields.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.InspectionParam
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.response.DailyReportDataResponse
import javax.inject.Inject

class FetchInspectionReportUseCase @Inject constructor(
    private val reportRepository: InspectionReportRepository
) :
    FlowUseCase<DailyReportDataResponse, InspectionParam>() {
    override suspend fun makeRequest(param: InspectionParam?): DailyReportDataResponse? {
        return if (param == null) {
            null
        }
        else {
            reportRepository.getInspectionReport(param)
        }
    }
}

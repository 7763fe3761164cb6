/*
 * Fetches a monthly report as a suspend FlowUseCase request by unpacking MonthlyReportParam into
 * company, month, year and branch arguments for MonthlyReportRepository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.MonthlyReportRepository
import com.eldavel.rest.response.MonthlyReportDataResponse
import javax.inject.Inject

class FetchMonthlyReportUseCase @Inject constructor(
    private val reportRepository: MonthlyReportRepository
) :
    FlowUseCase<MonthlyReportDataResponse, MonthlyReportParam>() {

    override suspend fun makeRequest(param: MonthlyReportParam?): MonthlyReportDataResponse {
        // With a null param, all four arguments are null.
        return reportRepository.getMonthlyReport(
            param?.companyId, param?.month, param?.year, param?.branchId
        )
    }
}

/*
 * Runs a program report search by unpacking a search parameter object into
 * ReportRepository.programSearch.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.ProgramReportSearchParam
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.ProgramReportDataResponse
import javax.inject.Inject

class ProgramReportSearchUseCase @Inject constructor(
    private val reportRepository: ReportRepository
) : FlowUseCase<ProgramReportDataResponse, ProgramReportSearchParam>() {

    override suspend fun makeRequest(param: ProgramReportSearchParam?): ProgramReportDataResponse? {
        // A null param gives null with no request; the eight fields are passed by position, so
        // their order must match programSearch's parameter order.
        return param?.let {
            reportRepository.programSearch(
                it.page, it.typeId, it.type, it.month, it.year,
                it.companyId, it.categoryId, it.statusId
            )
        }
    }
}

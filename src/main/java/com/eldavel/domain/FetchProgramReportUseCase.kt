/*
 * Fetches a program report page through FlowUseCase by unpacking a SearchProgramBody into the
 * repository's separate arguments.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.SearchProgramBody
import com.eldavel.rest.response.ProgramReportDataResponse
import javax.inject.Inject

class FetchProgramReportUseCase @Inject constructor(private val reportRepository: ReportRepository) : FlowUseCase<ProgramReportDataResponse, SearchProgramBody?>(){

    override suspend fun makeRequest(body: SearchProgramBody?): ProgramReportDataResponse? {
        // A null body returns null without any repository call, which is why the return type is
        // nullable.
        if(body != null)
            // The body's fields are passed by position, so their order must match getInstruction's
            // parameters.
            return reportRepository.getInstruction(body.page, body.type, body.month, body.year, body.categoryId, body.companyId, body.statusId)

        return null
    }

}

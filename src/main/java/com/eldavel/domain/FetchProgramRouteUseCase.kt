/*
 * Fetches program routes through FlowUseCase and hands the nullable param straight to
 * getProgramRoutes.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.ProgramRouteDataResponse
import javax.inject.Inject

class FetchProgramRouteUseCase @Inject constructor(private val reportRepository: ReportRepository) :
    FlowUseCase<ProgramRouteDataResponse, ProgramRouteParam?>() {
    override suspend fun makeRequest(param: ProgramRouteParam?): ProgramRouteDataResponse {
        return reportRepository.getProgramRoutes(param)
    }
}

/*
 * Fetches a JKR district report as a suspend FlowUseCase request by spreading the fields of a
 * JKRDistrictParam into the repository call.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.JKRReportRepository
import com.eldavel.rest.response.JKRReportDataResponse
import javax.inject.Inject

class FetchJKRDistrictReportUseCase @Inject constructor(private val reportRepository: JKRReportRepository) :
    FlowUseCase<JKRReportDataResponse, JKRDistrictParam>() {

    override suspend fun makeRequest(param: JKRDistrictParam?): JKRReportDataResponse {
        // A null param sends null for type, month, year and filter alike instead of failing here.
        return reportRepository.getJKRDistrictReport(param?.type, param?.month, param?.year, param?.filter)
    }

}

/*
 * Loads the contractors for a program through FlowUseCase, and the nullable id is passed to
 * getProgramContractors unchanged.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.entity.Contractor
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class FetchProgramContractorUseCase @Inject constructor(private val reportRepository: ReportRepository) : FlowUseCase<BaseDataResponse<Contractor>, Int?>(){

    override suspend fun makeRequest(param: Int?): BaseDataResponse<Contractor> {
        return reportRepository.getProgramContractors(param)
    }

}

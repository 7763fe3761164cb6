/*
 * Adds a contractor to a periodic record by sending its company name in a request body to
 * PeriodicRepository.addPeriodicContractor.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AddPeriodicContractorUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) : FlowUseCase<BaseResponse, AddPeriodicContractorUseCase.AddContractorParam>() {

    override suspend fun makeRequest(param: AddContractorParam?): BaseResponse {
        // A null param is not rejected: both periodicId and the "company_name" value become null
        // and the repository is still called.
        val body = mutableMapOf("company_name" to param?.companyName)
        return periodicRepository.addPeriodicContractor(param?.periodicId, body)
    }

    data class AddContractorParam(val periodicId: Int?, val companyName: String?)
}

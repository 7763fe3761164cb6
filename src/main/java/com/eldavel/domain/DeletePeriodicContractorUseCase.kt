/*
 * Removes a contractor from a periodic record. The periodic id goes to
 * PeriodicRepository.deletePeriodicContractor as its own argument, and the company id travels in a
 * map under "company_id".
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeletePeriodicContractorUseCase @Inject constructor(private val periodicRepository: PeriodicRepository) :
    FlowUseCase<BaseResponse, DeletePeriodicContractorUseCase.DeleteContractorParam>() {
    /**
     * Both ids are nullable, so a param built with nulls still reaches the repository.
     */
    data class DeleteContractorParam(
        val periodicId: Int?,
        val companyId: Int?
    )

    /**
     * A null param produces a null periodic id and {"company_id": null}, and the request is made
     * anyway.
     */
    override suspend fun makeRequest(param: DeleteContractorParam?): BaseResponse {
        val map = mutableMapOf<String, Int?>()
        map["company_id"] = param?.companyId
        return periodicRepository.deletePeriodicContractor(param?.periodicId, map)
    }
}

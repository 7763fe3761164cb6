/*
 * Adds an expert through CompanyRepository.addExpert as a suspending FlowUseCase request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddExpertBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AddExpertUseCase @Inject constructor(
    private val companyRepository: CompanyRepository
) : FlowUseCase<BaseResponse, AddExpertBody>() {

    override suspend fun makeRequest(body: AddExpertBody?): BaseResponse? {
        // A null body skips the repository and yields a null result instead of an error.
        return body?.let {
             companyRepository.addExpert(it)
        }
    }

}

/*
 * Edits an expert through CompanyRepository as a suspend FlowUseCase request, reusing
 * AddExpertBody as the payload.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddExpertBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditExpertUseCase @Inject constructor(
    private val companyRepository: CompanyRepository
) : FlowUseCase<BaseResponse, AddExpertBody?>() {
    override suspend fun makeRequest(body: AddExpertBody?): BaseResponse? {
        // A null body skips editExpert and returns null.
        return body?.let { companyRepository.editExpert(body) }
    }
}

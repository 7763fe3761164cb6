/*
 * Sends a company info body to the company repository from the FlowUseCase suspend hook, but only
 * when a body is given.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.UpdateCompanyInfoBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class UpdateCompanyNameUseCase @Inject constructor(private val companyRepository: CompanyRepository)
    : FlowUseCase<BaseResponse, UpdateCompanyInfoBody?>(){

    override suspend fun makeRequest(body: UpdateCompanyInfoBody?): BaseResponse? {
        // The repository is reached only for a non-null body, and its result is returned from
        // inside the let block.
        body?.let {
            return companyRepository.updateCompanyInfo(it)
        }

        // A null body ends here with a null response, and no request is made.
        return null
    }

}

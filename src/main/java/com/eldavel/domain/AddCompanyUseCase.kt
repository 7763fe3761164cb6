package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddCompanyBody
import com.eldavel.rest.response.CreateCompanyResponse

class AddCompanyUseCase(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateCompanyResponse, AddCompanyBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body skips companyRepository entirely and returns l_2.d wrapping an Exception whose
     * message is "Parameter is null".
     */
    override fun single(body: AddCompanyBody?): l_2<CreateCompanyResponse> {
        return body?.let {
            companyRepository.addCompany(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.CompanyClaimParam
import com.eldavel.rest.response.CompanyClaimListResponse

class FetchCompanyClaimListUseCase constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyClaimListResponse, CompanyClaimParam>(threadExecutor, postExecutionThread) {

    /**
     * Here the elvis branch returns directly, without run. A null CompanyClaimParam yields l_2.d
     * with "Parameter is null" and never a repository call.
     */
    override fun single(param: CompanyClaimParam?): l_2<CompanyClaimListResponse> {
        return param?.let {
            companyRepository.fetchCompanyClaimList(it)
                .k(postExecutionThread.scheduler)
        } ?: return l_2.d(Exception("Parameter is null"))

    }
}

package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyExpertDataResponse

class FetchCompanyExpertUseCase constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyExpertDataResponse, FetchCompanyExpertUseCase.ExpertQueryParam>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * A null ExpertQueryParam is rejected via l_2.d with "Parameter is null". Otherwise the whole
     * param goes to fetchCompanyExpert.
     */
    override fun single(param: ExpertQueryParam?): l_2<CompanyExpertDataResponse> {
        return param?.let {
            companyRepository.fetchCompanyExpert(it).k(postExecutionThread.scheduler)
        } ?: return l_2.d(Exception("Parameter is null"))

    }

    /**
     * page is nullable and forwarded as is. companyId is not range-checked here.
     */
    data class ExpertQueryParam(
        val companyId: Int,
        val page: Int?
    )
}

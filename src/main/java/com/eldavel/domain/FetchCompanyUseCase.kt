package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.Company
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyDataResponse

class FetchCompanyUseCase constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyDataResponse<Company>, Int>(threadExecutor, postExecutionThread) {

    /**
     * Any non-null Int, including zero or a negative value, goes to fetchCompany. Only null is
     * turned into l_2.d with "Parameter is null".
     */
    override fun single(param: Int?): l_2<CompanyDataResponse<Company>> {
        return param?.let {
            companyRepository.fetchCompany(it).k(postExecutionThread.scheduler)
        } ?: run { return l_2.d(Exception("Parameter is null")) }
    }
}

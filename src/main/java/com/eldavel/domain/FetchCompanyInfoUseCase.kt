package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyInfoResponse

class FetchCompanyInfoUseCase constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyInfoResponse, Int>(threadExecutor, postExecutionThread) {

    override fun single(param: Int?): l_2<CompanyInfoResponse> {
        // Both branches return from single themselves, so the value of the let/run expression is
        // discarded. Only null is rejected; any Int is forwarded.
        param?.let {
            return companyRepository.fetchCompanyInfo(it)
                .k(postExecutionThread.scheduler)
        } ?: run { return l_2.d(Exception("Parameter is null")) }

    }
}

package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.Company
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyDataResponse
import javax.inject.Inject

class FetchCompanyUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyDataResponse<Company>, Int>(threadExecutor, postExecutionThread) {

    /**
     * Any non-null Int, including zero or a negative value, goes to fetchCompany. Only null is
     * turned into Single.error with "Parameter is null".
     */
    override fun single(param: Int?): Single<CompanyDataResponse<Company>> {
        return param?.let {
            companyRepository.fetchCompany(it).observeOn(postExecutionThread.scheduler)
        } ?: run { return Single.error(Exception("Parameter is null")) }
    }
}

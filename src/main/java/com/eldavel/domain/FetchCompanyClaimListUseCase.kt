package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.CompanyClaimParam
import com.eldavel.rest.response.CompanyClaimListResponse
import javax.inject.Inject

class FetchCompanyClaimListUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyClaimListResponse, CompanyClaimParam>(threadExecutor, postExecutionThread) {

    /**
     * Here the elvis branch returns directly, without run. A null CompanyClaimParam yields Single.error
     * with "Parameter is null" and never a repository call.
     */
    override fun single(param: CompanyClaimParam?): Single<CompanyClaimListResponse> {
        return param?.let {
            companyRepository.fetchCompanyClaimList(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: return Single.error(Exception("Parameter is null"))

    }
}

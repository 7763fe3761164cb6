/*
 * Looks up company info by an Int id through CompanyRepository and delivers it on the
 * post-execution scheduler. A null id becomes an error Single.
 */
package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.CompanyInfoResponse
import javax.inject.Inject

class FetchCompanyInfoUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CompanyInfoResponse, Int>(threadExecutor, postExecutionThread) {

    /**
     * Both branches return from inside their lambdas. Any non-null id, including zero or a
     * negative one, goes to fetchCompanyInfo, while null yields Single.error with "Parameter is
     * null".
     */
    override fun single(param: Int?): Single<CompanyInfoResponse> {
        param?.let {
            return companyRepository.fetchCompanyInfo(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: run { return Single.error(Exception("Parameter is null")) }

    }
}

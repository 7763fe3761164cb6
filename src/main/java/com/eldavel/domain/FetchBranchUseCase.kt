/*
 * Fetches company branches from CompanyRepository and stores a successful result through
 * saveBranches. On any error it replaces the failure with a successful-looking response built from
 * getBranches. Subscribers therefore always receive a BranchDataResponse unless the fallback
 * itself fails.
 */
package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.BranchDataResponse
import javax.inject.Inject

class FetchBranchUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BranchDataResponse, Void>(threadExecutor, postExecutionThread) {

    // Caches fetched branches; on failure falls back to the cached ones.
    override fun single(param: Void?): Single<BranchDataResponse> = companyRepository.fetchCompanyBranch()
        .observeOn(postExecutionThread.scheduler)
        .doOnSuccess {
            // Because this follows observeOn, the save runs on the post-execution scheduler. An
            // exception thrown here also turns into an error that the onErrorReturn below catches.
            companyRepository.saveBranches(it.data)
        }
        .onErrorReturn {
            BranchDataResponse()
                .apply {
                    // Setting status true and code 200 makes the fallback look like a normal
                    // success, so these fields cannot tell fresh data from saved data.
                    status = true
                    code = 200
                    data.addAll(companyRepository.getBranches())
                }
        }
}

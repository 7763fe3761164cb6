/*
 * Posts a company claim body through CompanyRepository as an RxJava Single and rejects a missing
 * body before any repository call.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.CompanyClaimBody
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

class PostCompanyClaimUseCase @Inject constructor(
    private val companyRepository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, CompanyClaimBody>(threadExecutor, postExecutionThread) {

    /**
     * observeOn moves only downstream delivery of the repository result onto the post-execution
     * scheduler; the thread the request itself runs on is not set here.
     */
    override fun single(companyClaimBody: CompanyClaimBody?): Single<BaseResponse> =
        when (companyClaimBody) {
            // A null body becomes an error Single, so subscribers get onError with "Parameter is
            // null" instead of a thrown exception.
            null -> Single.error(Exception("Parameter is null"))
            else -> companyRepository.postCompanyClaim(companyClaimBody)
                .observeOn(postExecutionThread.scheduler)
        }
}

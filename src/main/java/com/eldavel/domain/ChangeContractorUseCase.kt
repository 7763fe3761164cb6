/*
 * Wraps the contractor-change call as a Single use case: a non-null body goes unchanged to
 * ReportRepository.changeContractor, and the result is delivered on the post-execution thread's
 * scheduler.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.ChangeContractorBody
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

class ChangeContractorUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, ChangeContractorBody>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches the repository. The caller instead gets a Single that fails with a
     * "Parameter is null" exception.
     */
    override fun single(body: ChangeContractorBody?): Single<BaseResponse> {
        return body?.let {
            reportRepository.changeContractor(body)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}

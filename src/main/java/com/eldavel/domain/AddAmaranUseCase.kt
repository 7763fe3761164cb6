/*
 * Submits an AddAmaranBody through ReportRepository.addAmaran and exposes the BaseResponse as an
 * RxJava Single whose result is moved onto the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddAmaranBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AddAmaranUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, AddAmaranBody?>(threadExecutor, postExecutionThread) {

    /**
     * Only a non-null body reaches addAmaran; a null body returns Single.error wrapping a "Parameter is
     * null" Exception.
     */
    override fun single(body: AddAmaranBody?): Single<BaseResponse> {
        return body?.let {
            // The body is forwarded unchanged; observeOn only moves delivery of the repository's
            // result to the postExecutionThread scheduler, not where the request itself runs.
            reportRepository.addAmaran(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}

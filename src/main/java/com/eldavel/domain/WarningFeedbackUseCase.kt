/*
 * Sends feedback on a warning as an RxJava Single. The WarningFeedbackBody goes to the report
 * repository's warningFeedback, and the result is observed on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.WarningFeedbackBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class WarningFeedbackUseCase @Inject constructor(private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, WarningFeedbackBody>(threadExecutor, postExecutionThread) {
    /**
     * The body is both the use case parameter and the request payload, and nothing is added to it.
     */
    override fun single(body: WarningFeedbackBody?): Single<BaseResponse> {
        // A null body returns Single.error with an Exception, so warningFeedback only receives a non-null
        // body.
        return body?.let {
            reportRepository.warningFeedback(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}

/*
 * Wraps the report repository's feedback submission in a SingleUseCase and refuses a missing
 * parameter before any request is built.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.FeedbackParam
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

@Suppress("CheckResult")
class SubmitFeedbackUseCase @Inject constructor(private val reportRepository: ReportRepository,
                            threadExecutor: ThreadExecutor,
                            postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, FeedbackParam?>(threadExecutor, postExecutionThread) {

    /**
     * No scheduler or error fallback is added here, so the repository's Single is returned as it
     * is, failures included.
     */
    override fun single(param: FeedbackParam?): Single<BaseResponse> =
        when (param) {
            // A null parameter gives a failed Single with the message "Parameter is null" instead
            // of a call without data.
            null -> Single.error(Exception("Parameter is null"))
            else -> reportRepository.submitFeedback(param)
        }

}

/*
 * Requests an AmaranResponse from ReportRepository for one report id and one warning type, and
 * delivers it on the post-execution scheduler. MessageParam bundles those two values into the
 * single parameter the use case takes.
 */
package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.AmaranResponse
import javax.inject.Inject

class FetchAmaranUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<AmaranResponse, FetchAmaranUseCase.MessageParam>(threadExecutor, postExecutionThread) {

    /**
     * reportId and warningType are forwarded unchecked. Only a null MessageParam is rejected, via
     * Single.error with "Parameter is null".
     */
    override fun single(param: MessageParam?): Single<AmaranResponse> {
        return param?.let {
            // The param is unpacked into two separate arguments rather than passed whole.
            reportRepository.getAmaran(it.reportId, it.warningType).observeOn(postExecutionThread.scheduler)
        } ?: run { return Single.error(Exception("Parameter is null")) }

    }

    /**
     * Both fields are non-null, so every MessageParam carries a report id and a warning type
     * string. As a data class, two params with equal fields are equal.
     */
    data class MessageParam(
        val reportId: Int,
        val warningType: String
    )
}

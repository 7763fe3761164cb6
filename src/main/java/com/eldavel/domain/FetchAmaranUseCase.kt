package com.eldavel.domain

import Ta.l_2

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.AmaranResponse

class FetchAmaranUseCase constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<AmaranResponse, FetchAmaranUseCase.MessageParam>(threadExecutor, postExecutionThread) {

    /**
     * reportId and warningType are forwarded unchecked. Only a null MessageParam is rejected, via
     * l_2.d with "Parameter is null".
     */
    override fun single(param: MessageParam?): l_2<AmaranResponse> {
        return param?.let {
            reportRepository.getAmaran(it.reportId, it.warningType).k(postExecutionThread.scheduler)
        } ?: run { return l_2.d(Exception("Parameter is null")) }

    }

    /**
     * Bundles both getAmaran arguments into the single param slot.
     */
    data class MessageParam(
        val reportId: Int,
        val warningType: String
    )
}

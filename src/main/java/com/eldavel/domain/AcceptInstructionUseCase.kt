package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse

class AcceptInstructionUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {

    /**
     * A null id skips the repository and returns l_2.d wrapping an Exception instead.
     */
    override fun single(integer: Int?): l_2<BaseResponse> {
        return integer?.let {
            // The request body is a one-key map, so id 42 is sent as {"id" to 42}.
            reportRepository.acceptInstruction(mutableMapOf("id" to it))
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

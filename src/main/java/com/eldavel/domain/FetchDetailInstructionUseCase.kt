package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailInstructionResponse

/**
 * Loads one instruction's detail by id.
 */
class FetchDetailInstructionUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailInstructionResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): l_2<DetailInstructionResponse> {
        // A null id stops here with an Exception, so getDetailInstruction only ever receives a
        // non-null id.
        return if (id == null) {
            l_2.d(Exception("Parameter is null"))
        } else {
            reportRepository.getDetailInstruction(id).k(postExecutionThread.scheduler)
        }
    }

}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddInstructionBody
import com.eldavel.rest.response.CreateReportResponse

class AddInstructionUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateReportResponse, AddInstructionBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body does not reach addInstruction; instead the result is l_2.d wrapping an Exception
     * with the message "Parameter is null".
     */
    override fun single(body: AddInstructionBody?): l_2<CreateReportResponse> {
        return body?.let {
            reportRepository.addInstruction(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddInstructionBody
import com.eldavel.rest.response.CreateReportResponse
import javax.inject.Inject

class AddInstructionUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateReportResponse, AddInstructionBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body does not reach addInstruction; instead the result is Single.error wrapping an Exception
     * with the message "Parameter is null".
     */
    override fun single(body: AddInstructionBody?): Single<CreateReportResponse> {
        return body?.let {
            reportRepository.addInstruction(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}

/*
 * Loads the instruction report through ReportRepository as an RxJava single use case that takes no
 * input. On success, the response's data is passed to updateInstructionData before the value
 * reaches the subscriber, so the repository is updated first. A failed fetch skips that update
 * entirely.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.InstructionReportDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchInstructionReportUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<InstructionReportDataResponse, Void?>(threadExecutor, postExecutionThread) {

    override fun single(param: Void?): Single<InstructionReportDataResponse> {
        return reportRepository.getInstructionReport()
            .doOnSuccess { reportRepository.updateInstructionData(it.data) }
    }

}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddReportBody
import com.eldavel.rest.response.CreateReportResponse

class AddReportUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateReportResponse, AddReportBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches addReport; the result is then l_2.d wrapping an Exception with the
     * message "Parameter is null".
     */
    override fun single(body: AddReportBody?): l_2<CreateReportResponse> {
        return body?.let {
            reportRepository.addReport(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.body.AddInspectionBody
import com.eldavel.rest.response.CreateReportResponse

class AddInspectionReportUseCase(
    private val reportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateReportResponse, AddInspectionBody?>(threadExecutor, postExecutionThread) {

    /**
     * The inspection repository is called only with a non-null body; a null body returns l_2.d
     * wrapping an Exception reading "Parameter is null".
     */
    override fun single(body: AddInspectionBody?): l_2<CreateReportResponse> {
        return body?.let {
            reportRepository.addInspectionReport(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

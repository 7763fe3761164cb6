package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse

class DeleteReportWarningUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int>(threadExecutor, postExecutionThread) {
    /**
     * Uses the same "report_id" key as DeleteReportUseCase but calls deleteReportWarning; a null
     * id returns l_2.d with a "Parameter is null" exception.
     */
    override fun single(params: Int?): l_2<BaseResponse> {
        return params?.let { p ->
            reportRepository.deleteReportWarning(
                mutableMapOf<String, Int>().apply { put("report_id", p) }
            ).k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }
}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse

class DeleteReportUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int>(threadExecutor, postExecutionThread) {
    /**
     * The id is sent as the only "report_id" entry of a map; a null id skips the repository and
     * returns l_2.d with a "Parameter is null" exception.
     */
    override fun single(params: Int?): l_2<BaseResponse> {
        return params?.let { p ->
            reportRepository.deleteReport(
                mutableMapOf<String, Int>().apply { put("report_id", p) }
            ).k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }
}

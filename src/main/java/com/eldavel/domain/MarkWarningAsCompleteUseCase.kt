package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse

class MarkWarningAsCompleteUseCase constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {
    /**
     * A null integer yields l_2.d with "Parameter is null" and makes no request.
     */
    override fun single(integer: Int?): l_2<BaseResponse> {
        return integer?.run {
            // The id is sent as a single-entry map under "report_id"; for example, 42 becomes
            // {report_id=42}.
            val param = mutableMapOf<String, Int>()
            param["report_id"] = integer
            reportRepository.markWarningAsComplete(param).k(postExecutionThread.getScheduler())
        } ?: l_2.d(Exception("Parameter is null"))
    }
}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailReportResponse

/**
 * Loads one report's detail by id.
 */
class FetchDetailReportUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailReportResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): l_2<DetailReportResponse> {
        // A null id stops here with an Exception, so getDetailReport only receives a non-null id.
        return if (id == null) {
            l_2.d(Exception("Parameter is null"))
        } else {
            reportRepository.getDetailReport(id).k(postExecutionThread.scheduler)
        }
    }

}

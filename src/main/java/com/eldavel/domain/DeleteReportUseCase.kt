package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteReportUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int>(threadExecutor, postExecutionThread) {
    /**
     * The id is sent as the only "report_id" entry of a map; a null id skips the repository and
     * returns Single.error with a "Parameter is null" exception.
     */
    override fun single(params: Int?): Single<BaseResponse> {
        return params?.let { reportId ->
            reportRepository.deleteReport(
                mutableMapOf<String, Int>().apply { put("report_id", reportId) }
            ).observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}

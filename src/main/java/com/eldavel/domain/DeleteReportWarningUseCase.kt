package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteReportWarningUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int>(threadExecutor, postExecutionThread) {
    /**
     * Uses the same "report_id" key as DeleteReportUseCase but calls deleteReportWarning; a null
     * id returns Single.error with a "Parameter is null" exception.
     */
    override fun single(params: Int?): Single<BaseResponse> {
        return params?.let { reportId ->
            reportRepository.deleteReportWarning(
                mutableMapOf<String, Int>().apply { put("report_id", reportId) }
            ).observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}

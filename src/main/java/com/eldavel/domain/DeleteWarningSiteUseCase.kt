package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse

class DeleteWarningSiteUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int>(threadExecutor, postExecutionThread) {
    /**
     * The id is sent as the only "warning_id" entry of a map; a null id returns l_2.d with a
     * "Parameter is null" exception.
     */
    override fun single(params: Int?): l_2<BaseResponse> {
        return params?.let { p ->
            reportRepository.deleteWarningSite(
                mutableMapOf<String, Int>().apply { put("warning_id", p) }
            ).k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }
}

package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteWarningSiteUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int>(threadExecutor, postExecutionThread) {
    /**
     * The id is sent as the only "warning_id" entry of a map; a null id returns Single.error with a
     * "Parameter is null" exception.
     */
    override fun single(params: Int?): Single<BaseResponse> {
        return params?.let { warningId ->
            reportRepository.deleteWarningSite(
                mutableMapOf<String, Int>().apply { put("warning_id", warningId) }
            ).observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}

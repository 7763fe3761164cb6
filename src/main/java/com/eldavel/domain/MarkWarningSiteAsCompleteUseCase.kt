/*
 * Marks one warning site complete through ReportRepository, sending the id in a single-entry map
 * and delivering the response on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class MarkWarningSiteAsCompleteUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {

    /**
     * A null id skips the request and yields Single.error with "Parameter is null".
     */
    override fun single(id: Int?): Single<BaseResponse> {
        return id?.run {
            // A fresh map is built on each call to single, so no entries carry over between
            // requests.
            val param = mutableMapOf<String, Int>()
            // Unlike the report version, the key here is warning_id; for id 7 the map sent is
            // {warning_id=7}.
            param["warning_id"] = id
            reportRepository.markWarningSiteAsComplete(param)
                .observeOn(postExecutionThread.getScheduler())
        } ?: Single.error(Exception("Parameter is null"))
    }
}

/*
 * Marks one warning report complete through ReportRepository, wrapping the id in a request map and
 * delivering the response on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class MarkWarningAsCompleteUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {
    /**
     * A null id yields Single.error with "Parameter is null" and makes no request.
     */
    override fun single(id: Int?): Single<BaseResponse> {
        return id?.run {
            // The repository takes a key-to-id map, so the id is sent under the single key
            // report_id; for id 42 the map is {report_id=42}.
            val param = mutableMapOf<String, Int>()
            param["report_id"] = id
            reportRepository.markWarningAsComplete(param).observeOn(postExecutionThread.getScheduler())
        } ?: Single.error(Exception("Parameter is null"))
    }
}

/*
 * Fetches a report's detail by id from the report repository as an RxJava Single, failing early
 * when no id is given.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailReportResponse
import javax.inject.Inject

class FetchDetailReportUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailReportResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): Single<DetailReportResponse> {
        return if (id == null) {
            // The null check turns a missing id into an error Single, which the subscriber handles
            // like any other failure.
            Single.error(Exception("Parameter is null"))
        } else {
            // Delivery moves to the post-execution scheduler through observeOn.
            reportRepository.getDetailReport(id).observeOn(postExecutionThread.scheduler)
        }
    }

}

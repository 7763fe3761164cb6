/*
 * Fetches warning site detail by id from the report repository as an RxJava Single, observed on
 * the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailWarningSiteResponse
import javax.inject.Inject

class FetchDetailWarningSiteUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailWarningSiteResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): Single<DetailWarningSiteResponse> {
        // A missing id is reported as an error Single, keeping null away from getDetailWarningSite
        // and reaching the subscriber's error path.
        return if (id == null) {
            Single.error(Exception("Parameter is null"))
        } else {
            reportRepository.getDetailWarningSite(id).observeOn(postExecutionThread.scheduler)
        }
    }
}

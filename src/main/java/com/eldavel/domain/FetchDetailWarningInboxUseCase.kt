/*
 * Fetches warning inbox detail by id from the report repository as an RxJava Single, observed on
 * the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailWarningInboxResponse
import javax.inject.Inject

class FetchDetailWarningInboxUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailWarningInboxResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): Single<DetailWarningInboxResponse> {
        // A null id yields an error Single instead of a call to fetchDetailWarningInbox, so the
        // repository only ever receives a non-null Int.
        return if (id == null) {
            Single.error(Exception("Parameter is null"))
        } else {
            reportRepository.fetchDetailWarningInbox(id).observeOn(postExecutionThread.scheduler)
        }
    }

}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailWarningInboxResponse

/**
 * Loads one warning-inbox entry by id.
 */
class FetchDetailWarningInboxUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailWarningInboxResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): l_2<DetailWarningInboxResponse> {
        // A null id stops here with an Exception, so fetchDetailWarningInbox is only called with a
        // non-null id.
        return if (id == null) {
            l_2.d(Exception("Parameter is null"))
        } else {
            reportRepository.fetchDetailWarningInbox(id).k(postExecutionThread.scheduler)
        }
    }

}

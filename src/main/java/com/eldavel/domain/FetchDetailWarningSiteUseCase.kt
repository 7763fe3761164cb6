package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailWarningSiteResponse

/**
 * Loads one warning site's detail by id.
 */
class FetchDetailWarningSiteUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailWarningSiteResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): l_2<DetailWarningSiteResponse> {
        // A null id stops here with an Exception, so getDetailWarningSite is only called with a
        // non-null id.
        return if (id == null) {
            l_2.d(Exception("Parameter is null"))
        } else {
            reportRepository.getDetailWarningSite(id).k(postExecutionThread.scheduler)
        }
    }
}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.RemoteQuantityHistory
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse

class FetchQuantityHistoryUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<RemoteQuantityHistory>, Int?>(
    threadExecutor, postExecutionThread
) {

    /**
     * A null reportId gives l_2.d with "Parameter is null" and no repository call. Otherwise the
     * history for that report id is fetched.
     */
    override fun single(reportId: Int?): l_2<BaseDataResponse<RemoteQuantityHistory>> =
        if (reportId == null) l_2.d(Exception("Parameter is null"))
        else reportRepository.fetchQuantityHistory(reportId)
            .k(postExecutionThread.scheduler)
}

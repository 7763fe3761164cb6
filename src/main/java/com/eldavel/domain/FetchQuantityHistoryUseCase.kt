package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.RemoteQuantityHistory
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class FetchQuantityHistoryUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<RemoteQuantityHistory>, Int?>(
    threadExecutor, postExecutionThread
) {

    /**
     * A null reportId gives Single.error with "Parameter is null" and no repository call. Otherwise the
     * history for that report id is fetched.
     */
    override fun single(reportId: Int?): Single<BaseDataResponse<RemoteQuantityHistory>> =
        if (reportId == null) Single.error(Exception("Parameter is null"))
        else reportRepository.fetchQuantityHistory(reportId)
            .observeOn(postExecutionThread.scheduler)
}

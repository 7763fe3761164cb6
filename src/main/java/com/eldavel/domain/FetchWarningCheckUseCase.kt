package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.WarningCheck
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class FetchWarningCheckUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<WarningCheck>, Int?>(threadExecutor, postExecutionThread) {

    /**
     * id is passed to getWarningChecklist as is; a null skips the repository and yields Single.error
     * carrying a "Parameter is null" exception.
     */
    override fun single(id: Int?): Single<BaseDataResponse<WarningCheck>> {
        return id?.let {
            reportRepository.getWarningChecklist(id).observeOn(postExecutionThread.getScheduler())
        } ?: Single.error(Exception("Parameter is null"))
    }

}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.WarningCheck
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseDataResponse

class FetchWarningCheckUseCase constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseDataResponse<WarningCheck>, Int?>(threadExecutor, postExecutionThread) {

    /**
     * integer is passed to getWarningChecklist as is; a null skips the repository and yields l_2.d
     * carrying a "Parameter is null" exception.
     */
    override fun single(integer: Int?): l_2<BaseDataResponse<WarningCheck>> {
        return integer?.let {
            reportRepository.getWarningChecklist(integer).k(postExecutionThread.getScheduler())
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

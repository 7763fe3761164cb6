package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddWarningSiteBody
import com.eldavel.rest.response.CreateReportResponse

class AddWarningBodyUseCase(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateReportResponse, AddWarningSiteBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches addWarningSite; instead the result is l_2.d wrapping an Exception
     * whose message is "Parameter is null".
     */
    override fun single(body: AddWarningSiteBody?): l_2<CreateReportResponse> {
        return body?.let {
            reportRepository.addWarningSite(it)
                .k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

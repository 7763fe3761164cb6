/*
 * Declares an RxJava single use case for a JKR monthly report. Its single() neither reads its
 * JKRReportParam nor calls ReportRepository.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.MonthlyReportDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchJKRReportUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<MonthlyReportDataResponse, JKRReportParam>(threadExecutor, postExecutionThread) {

    override fun single(param: JKRReportParam?): Single<MonthlyReportDataResponse> {
        // This error is emitted whether or not param is null, so every subscription ends in the
        // error path.
        return Single.error(Exception("Parameter is null"))
    }
}

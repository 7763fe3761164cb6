/*
 * Wraps the inspection report summary request as an RxJava single use case. A missing parameter
 * becomes an error Single. Any present InspectionParam is handed to
 * InspectionReportRepository.getInspectionReportSummary, and that Single is returned as is.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.InspectionParam
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.response.MonthlyReportDataResponse
import io.reactivex.Single
import javax.inject.Inject

class FetchInspectionReportSummaryUseCase @Inject constructor(
    private val reportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<MonthlyReportDataResponse, InspectionParam>(threadExecutor, postExecutionThread) {

    override fun single(param: InspectionParam?): Single<MonthlyReportDataResponse> {
        return if (param == null) {
            // The null case is reported through the stream rather than thrown, so subscribers
            // receive it in their error path.
            Single.error(Exception("Parameter is null"))
        }
        else {
            reportRepository.getInspectionReportSummary(param)
        }
    }
}

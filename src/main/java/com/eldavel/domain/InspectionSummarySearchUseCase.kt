/*
 * Searches monthly inspection summaries through InspectionReportRepository as an RxJava Single. It
 * unpacks a search param object into the repository's six positional arguments and delivers the
 * result on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.InspectionSummarySearchParam
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.response.MonthlyReportDataResponse
import javax.inject.Inject

class InspectionSummarySearchUseCase @Inject constructor(
    private val reportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<MonthlyReportDataResponse, InspectionSummarySearchParam?>(
        threadExecutor,
        postExecutionThread
    ) {

    /**
     * A null param yields Single.error with "Parameter is null" and makes no request.
     */
    override fun single(param: InspectionSummarySearchParam?): Single<MonthlyReportDataResponse> {
        return param?.run {
            // Arguments are positional, so this order must match inspectionSummarySearch's
            // parameters; each value is read from param inside run.
            reportRepository.inspectionSummarySearch(page, id, section, type, month, year)
                .observeOn(postExecutionThread.getScheduler())
        } ?: Single.error(Exception("Parameter is null"))
    }

}

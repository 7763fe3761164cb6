/*
 * Turns one DailyReportSearchParam into a map-search request, choosing between ReportRepository's
 * daily and inspection map-search calls by the param's report mode. Each branch reads only the
 * fields its call takes from the shared param, and either result is observed on the post-execution
 * scheduler.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.DailyReportSearchParam
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DailyReportDataResponse
import io.reactivex.Single
import javax.inject.Inject

class DailyReportMapSearchUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DailyReportDataResponse, DailyReportSearchParam>(threadExecutor, postExecutionThread) {

    /**
     * A null param short-circuits to a failed Single, so neither repository method is called.
     */
    override fun single(param: DailyReportSearchParam?): Single<DailyReportDataResponse> {
        return if (param == null) {
            Single.error(Exception("Parameter is null"))
        } else {
            // Report mode 0 is the daily report; anything else is an inspection report
            if (param.reportMode == 0) {
                // Daily map search sends company, route and day. The arguments are positional, so
                // this order must match the repository signature. For example, reportMode 0 with
                // day 5 lands here.
                reportRepository.dailyReportMapSearch(
                    param.id,
                    param.type,
                    param.categoryId,
                    param.month,
                    param.year,
                    param.companyId,
                    param.routeId,
                    param.day
                ).observeOn(postExecutionThread.scheduler)
            } else {
                // Reached for any reportMode other than 0, such as 1 or -1. This call leaves out
                // day, companyId and routeId and sends status instead.
                reportRepository.inspectionReportMapSearch(
                    param.id, param.type, param.categoryId, param.month, param.year, param.status
                ).observeOn(postExecutionThread.scheduler)
            }
        }
    }

}

/*
 * Runs a paged report search from a DailyReportSearchParam, routing it to
 * ReportRepository.dailyReportSearch or inspectionSearch by report mode. Both branches share id,
 * type, page, category and the day/month/year date fields, then add their own filters. Both
 * deliver the result on the post-execution scheduler.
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

class DailyReportSearchUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DailyReportDataResponse, DailyReportSearchParam>(threadExecutor, postExecutionThread) {

    /**
     * A null param yields a Single that errors with "Parameter is null" instead of throwing, so
     * subscribers receive the failure through onError.
     */
    override fun single(param: DailyReportSearchParam?): Single<DailyReportDataResponse> {
        return if (param == null) {
            Single.error(Exception("Parameter is null"))
        } else {
            // Report mode 0 is the daily report; anything else is an inspection report
            if (param.reportMode == 0) {
                // Daily search adds sort order, company and route filters. The arguments are
                // passed by position, so reordering them here would send values to the wrong
                // parameters.
                reportRepository.dailyReportSearch(
                    param.id,
                    param.type,
                    param.page,
                    param.categoryId,
                    param.day,
                    param.month,
                    param.year,
                    param.order,
                    param.companyId,
                    param.routeId
                ).observeOn(postExecutionThread.scheduler)
            } else {
                // Inspection search replaces order, company and route with section and status. Any
                // reportMode other than 0 ends up here.
                reportRepository.inspectionSearch(
                    param.id,
                    param.type,
                    param.page,
                    param.categoryId,
                    param.day,
                    param.month,
                    param.year,
                    param.section,
                    param.status
                ).observeOn(postExecutionThread.scheduler)
            }
        }
    }

}

/*
 * Runs a map-based search through ReportRepository as an RxJava Single, choosing between a report
 * search and an inspection search by the param's reportType. Both branches take location, category
 * and date filters from the same param and deliver on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.MapReportSearchParam
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.MapReportDataResponse
import javax.inject.Inject

class MapReportSearchUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<MapReportDataResponse, MapReportSearchParam?>(threadExecutor, postExecutionThread) {

    /**
     * A null param yields Single.error with "Parameter is null" before either search runs.
     */
    override fun single(param: MapReportSearchParam?): Single<MapReportDataResponse> {
        return param?.run {
            // Only reportType 0 selects mapReportSearch; any other value, such as 1, goes to
            // mapInspectionSearch.
            if (reportType == 0) {
                reportRepository
                    .mapReportSearch(
                        stateId,
                        categoryId,
                        date,
                        month,
                        year,
                        companyId,
                        districtId
                    )
                    .observeOn(postExecutionThread.getScheduler())
            } else {
                // The inspection search takes no companyId, so the param's companyId is ignored on
                // this branch.
                reportRepository
                    .mapInspectionSearch(
                        stateId,
                        categoryId,
                        date,
                        month,
                        year,
                        districtId
                    )
                    .observeOn(postExecutionThread.getScheduler())
            }
        } ?: Single.error(Exception("Parameter is null"))
    }

}

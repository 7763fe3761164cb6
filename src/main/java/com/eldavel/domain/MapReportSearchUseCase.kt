package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.MapReportSearchParam
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.MapReportDataResponse

class MapReportSearchUseCase constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<MapReportDataResponse, MapReportSearchParam?>(threadExecutor, postExecutionThread) {

    /**
     * A null param yields l_2.d with "Parameter is null" before either search runs.
     */
    override fun single(param: MapReportSearchParam?): l_2<MapReportDataResponse> {
        return param?.run {
            // A reportType of 0 selects the report search; any other value selects the inspection
            // search.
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
                    .k(postExecutionThread.getScheduler())
            } else {
                // mapInspectionSearch takes no companyId, so companyId has no effect on this
                // branch.
                reportRepository
                    .mapInspectionSearch(
                        stateId,
                        categoryId,
                        date,
                        month,
                        year,
                        districtId
                    )
                    .k(postExecutionThread.getScheduler())
            }
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

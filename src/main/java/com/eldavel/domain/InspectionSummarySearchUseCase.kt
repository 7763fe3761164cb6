package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.entity.InspectionSummarySearchParam
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.response.MonthlyReportDataResponse

class InspectionSummarySearchUseCase constructor(
    private val reportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<MonthlyReportDataResponse, InspectionSummarySearchParam?>(
        threadExecutor,
        postExecutionThread
    ) {

    /**
     * A null param yields l_2.d with "Parameter is null" and makes no request.
     */
    override fun single(param: InspectionSummarySearchParam?): l_2<MonthlyReportDataResponse> {
        return param?.run {
            // Arguments are positional, so reordering fields of the same type would still compile
            // but send wrong values.
            reportRepository.inspectionSummarySearch(page, id, section, type, month, year)
                .k(postExecutionThread.getScheduler())
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

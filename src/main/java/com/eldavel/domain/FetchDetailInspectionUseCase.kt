package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.response.DetailInspectionResponse

/**
 * Loads one inspection's detail by id.
 */
class FetchDetailInspectionUseCase(
    private val inspectionReportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailInspectionResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): l_2<DetailInspectionResponse> {
        // A null id stops here with an Exception, so getDetailInspection is only called with a
        // non-null id.
        return if (id == null) {
            l_2.d(Exception("Parameter is null"))
        } else {
            inspectionReportRepository.getDetailInspection(id)
                .k(postExecutionThread.scheduler)
        }
    }

}

/*
 * Fetches one inspection report's detail by id as an RxJava Single from the inspection report
 * repository. The result is delivered on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.response.DetailInspectionResponse
import javax.inject.Inject

class FetchDetailInspectionUseCase @Inject constructor(
    private val inspectionReportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailInspectionResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): Single<DetailInspectionResponse> {
        return if (id == null) {
            // A null id never reaches the repository; it becomes an error Single so the
            // subscriber's error handler receives it.
            Single.error(Exception("Parameter is null"))
        } else {
            // A non-null id is forwarded as is, with no range check on its value.
            inspectionReportRepository.getDetailInspection(id)
                .observeOn(postExecutionThread.scheduler)
        }
    }

}

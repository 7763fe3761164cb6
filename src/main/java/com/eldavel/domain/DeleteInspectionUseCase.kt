/*
 * Deletes an inspection by putting its id into a one-entry map under "id" and sending it to
 * InspectionReportRepository.deleteInspection. The response is observed on the post-execution
 * scheduler.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

class DeleteInspectionUseCase @Inject constructor(
    private val reportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int>(threadExecutor, postExecutionThread) {

    /**
     * For example, id 7 becomes {"id": 7}. A null id never reaches the repository and yields a
     * failed Single instead.
     */
    override fun single(id: Int?): Single<BaseResponse> {
        return id?.let {
            val map = mutableMapOf<String, Int>()
            map["id"] = id
            reportRepository.deleteInspection(map)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}

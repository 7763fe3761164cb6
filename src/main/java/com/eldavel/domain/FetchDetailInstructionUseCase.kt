/*
 * Fetches instruction detail by id from the report repository as an RxJava Single, with the result
 * observed on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.DetailInstructionResponse
import javax.inject.Inject

class FetchDetailInstructionUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : SingleUseCase<DetailInstructionResponse, Int?>(
    threadExecutor, postExecutionThread
) {
    override fun single(id: Int?): Single<DetailInstructionResponse> {
        return if (id == null) {
            // Unlike the FlowUseCase-based fetches, which forward a null parameter, this one
            // rejects a null id with an error Single.
            Single.error(Exception("Parameter is null"))
        } else {
            reportRepository.getDetailInstruction(id).observeOn(postExecutionThread.scheduler)
        }
    }

}

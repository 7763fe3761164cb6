/*
 * Wraps the repository's accept-instruction request as an RxJava Single keyed by one integer id,
 * with the result delivered on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class AcceptInstructionUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {

    /**
     * A null id skips the repository and returns Single.error wrapping an Exception instead.
     */
    override fun single(id: Int?): Single<BaseResponse> {
        return id?.let {
            // The id travels as a one-entry mutable map under the key "id", so id 42 becomes
            // {"id": 42}; observeOn makes downstream subscribers receive the response on the
            // postExecutionThread scheduler.
            reportRepository.acceptInstruction(mutableMapOf("id" to it))
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}

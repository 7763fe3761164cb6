/*
 * Removes a quantity through ReportRepository as an RxJava Single, passing the body unchanged and
 * delivering the BaseResponse on the post-execution thread's scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.DeleteQuantityBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteQuantityUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, DeleteQuantityBody>(threadExecutor, postExecutionThread) {
    /**
     * removeQuantity runs only for a non-null body; otherwise the result comes from Single.error with a
     * "Parameter is null" exception.
     */
    override fun single(params: DeleteQuantityBody?): Single<BaseResponse> {
        // observeOn affects only the thread that receives the result downstream, not the thread on
        // which removeQuantity's request is subscribed.
        return params?.let { body -> reportRepository.removeQuantity(body).observeOn(postExecutionThread.scheduler) }
            ?: Single.error(Exception("Parameter is null"))
    }
}

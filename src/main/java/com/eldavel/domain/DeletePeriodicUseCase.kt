package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.body.DeletePeriodicBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeletePeriodicUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, DeletePeriodicBody>(threadExecutor, postExecutionThread) {
    /**
     * A null body never reaches deletePeriodic; the result is then built by Single.error from a
     * "Parameter is null" exception instead.
     */
    override fun single(params: DeletePeriodicBody?): Single<BaseResponse> {
        return params?.let { body -> periodicRepository.deletePeriodic(body).observeOn(postExecutionThread.scheduler) }
            ?: Single.error(Exception("Parameter is null"))
    }
}

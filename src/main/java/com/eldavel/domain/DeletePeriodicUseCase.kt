package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.body.DeletePeriodicBody
import com.eldavel.rest.response.BaseResponse

class DeletePeriodicUseCase(
    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, DeletePeriodicBody>(threadExecutor, postExecutionThread) {
    /**
     * A null body never reaches deletePeriodic; the result is then built by l_2.d from a
     * "Parameter is null" exception instead.
     */
    override fun single(params: DeletePeriodicBody?): l_2<BaseResponse> {
        return params?.let { p -> periodicRepository.deletePeriodic(p).k(postExecutionThread.scheduler) }
            ?: l_2.d(Exception("Parameter is null"))
    }
}

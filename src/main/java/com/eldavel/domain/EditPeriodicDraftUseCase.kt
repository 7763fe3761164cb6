/*
 * Sends a periodic-draft edit body to PeriodicRepository and delivers the resulting BaseResponse
 * on the post-execution scheduler. A null body becomes an error Single instead.
 */
package com.eldavel.domain

import io.reactivex.Single

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.body.EditPeriodicBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditPeriodicDraftUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditPeriodicBody>(threadExecutor, postExecutionThread) {

    /**
     * Null gives Single.error with "Parameter is null" straight from the elvis, with no run or
     * return, and editPeriodicDraft is never called.
     */
    override fun single(param: EditPeriodicBody?): Single<BaseResponse> {
        return param?.let {
            // observeOn only moves downstream delivery onto the post-execution scheduler; it does
            // not change where the repository's own work runs.
            periodicRepository.editPeriodicDraft(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}

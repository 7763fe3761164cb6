/*
 * Submits a string map to UserRepository.qrConfirmation as an RxJava Single and guards against a
 * missing map.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

class QRCodeAuthUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Map<String, String?>>(threadExecutor, postExecutionThread) {

    /**
     * The repository result is delivered on the post-execution scheduler.
     */
    override fun single(params: Map<String, String?>?): Single<BaseResponse> =
        when (params) {
            // A null map yields an error Single with "Parameter is null"; an empty map is not null
            // and still reaches the repository.
            null -> Single.error(Exception("Parameter is null"))
            else -> userRepository.qrConfirmation(params).observeOn(postExecutionThread.scheduler)
        }
}

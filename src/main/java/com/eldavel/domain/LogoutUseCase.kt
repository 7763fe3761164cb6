/*
 * Logs the user out through UserRepository as an RxJava Single whose result is delivered on the
 * post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Void?>(threadExecutor, postExecutionThread) {

    /**
     * param is ignored, and the repository's Single is returned with no added success handling.
     */
    override fun single(param: Void?): Single<BaseResponse> =
        userRepository.logout().observeOn(postExecutionThread.getScheduler())

}

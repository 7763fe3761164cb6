package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse

class LogoutUseCase constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Void?>(threadExecutor, postExecutionThread) {

    /**
     * param is ignored; unlike GoogleSignInUseCase, nothing is chained after the repository call.
     */
    override fun single(param: Void?): l_2<BaseResponse> =
        userRepository.logout().k(postExecutionThread.getScheduler())

}

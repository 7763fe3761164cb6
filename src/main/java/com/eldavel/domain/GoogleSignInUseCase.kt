package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.GoogleLoginBody
import com.eldavel.rest.response.LoginResponse

class GoogleSignInUseCase constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<LoginResponse, GoogleLoginBody?>(threadExecutor, postExecutionThread) {
    /**
     * A null body yields l_2.d with "Parameter is null", and googleLogin is never called.
     */
    override fun single(body: GoogleLoginBody?): l_2<LoginResponse> {
        return body?.run {
            // The googleLogin result goes through k, then c hands each response to saveUserData
            // within this chain.
            userRepository.googleLogin(this)
                .k(postExecutionThread.getScheduler())
                .c { response ->
                    userRepository.saveUserData(response)
                }
        } ?: l_2.d(Exception("Parameter is null"))
    }

}

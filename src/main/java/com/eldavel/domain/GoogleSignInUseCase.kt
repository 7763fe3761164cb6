package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.GoogleLoginBody
import com.eldavel.rest.response.LoginResponse
import javax.inject.Inject

class GoogleSignInUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<LoginResponse, GoogleLoginBody?>(threadExecutor, postExecutionThread) {
    /**
     * A null body yields Single.error with "Parameter is null", and googleLogin is never called.
     */
    override fun single(body: GoogleLoginBody?): Single<LoginResponse> {
        return body?.run {
            // The googleLogin result goes through observeOn, then doOnSuccess hands each response to saveUserData
            // within this chain.
            userRepository.googleLogin(this)
                .observeOn(postExecutionThread.getScheduler())
                .doOnSuccess { response ->
                    userRepository.saveUserData(response)
                }
        } ?: Single.error(Exception("Parameter is null"))
    }

}

/*
 * Sends a token body through the user repository and keeps the resulting login data, as an RxJava
 * Single for the SingleUseCase base. If the send fails, the user data already held by the
 * repository takes its place, and either result is saved back.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.SendTokenBody
import com.eldavel.rest.response.LoginResponse
import io.reactivex.Single
import javax.inject.Inject

@Suppress("CheckResult")
class SendTokenUseCase @Inject constructor(private val userRepository: UserRepository,
                       threadExecutor: ThreadExecutor,
                       postExecutionThread: PostExecutionThread
) : SingleUseCase<LoginResponse, SendTokenBody?>(threadExecutor, postExecutionThread) {

    /**
     * onErrorReturn sits before doOnSuccess, so the fallback user data is saved the same way as a
     * fresh response, and the caller never sees the send error.
     */
    override fun single(body: SendTokenBody?): Single<LoginResponse> =
        when (body) {
            // A null body fails the Single at once, so the repository is never reached.
            null -> Single.error(Exception("Parameter is null"))
            else -> userRepository.sendToken(body)
                    .subscribeOn(postExecutionThread.scheduler)
                    .onErrorReturn { userRepository.getUserData() }
                    .doOnSuccess { userRepository.saveUserData(it) }
        }
}

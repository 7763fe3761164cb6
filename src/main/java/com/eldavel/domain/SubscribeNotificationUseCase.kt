/*
 * Wraps the user repository's notification subscription in a SingleUseCase and checks that a body
 * is present before the request is made.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.body.SubscribeBody
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

@Suppress("CheckResult")
class SubscribeNotificationUseCase @Inject constructor(private val userRepository: UserRepository,
                                   threadExecutor: ThreadExecutor,
                                   postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, SubscribeBody?>(threadExecutor, postExecutionThread) {

    /**
     * A present body goes straight to the repository, and its Single, errors included, is returned
     * without an added scheduler or fallback.
     */
    override fun single(body: SubscribeBody?): Single<BaseResponse> =
        when (body) {
            // A null body fails the Single with "Parameter is null" before the repository is
            // touched.
            null -> Single.error(Exception("Parameter is null"))
            else -> userRepository.subscribeNotification(body)
        }
}

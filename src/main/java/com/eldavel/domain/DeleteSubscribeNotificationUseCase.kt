package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteSubscribeNotificationUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {
    /**
     * Although the type argument is Int?, a null id is still rejected: it returns Single.error with a
     * "Parameter is null" exception.
     */
    override fun single(params: Int?): Single<BaseResponse> {
        return params?.let { id ->
            userRepository.deleteSubscribeNotification(
                mutableMapOf<String, Int>().apply { put("id", id) }
            ).observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}

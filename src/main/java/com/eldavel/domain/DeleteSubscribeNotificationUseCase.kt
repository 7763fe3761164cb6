package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse

class DeleteSubscribeNotificationUseCase(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {
    /**
     * Although the type argument is Int?, a null id is still rejected: it returns l_2.d with a
     * "Parameter is null" exception.
     */
    override fun single(params: Int?): l_2<BaseResponse> {
        return params?.let { p ->
            userRepository.deleteSubscribeNotification(
                mutableMapOf<String, Int>().apply { put("id", p) }
            ).k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }
}

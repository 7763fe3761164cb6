package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.BaseResponse

class DeleteToolboxImageUseCase(
    private val toolboxRepository: ToolboxRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {
    /**
     * The id is sent as the only "photo_id" entry of a map; a null id returns l_2.d with a
     * "Parameter is null" exception.
     */
    override fun single(params: Int?): l_2<BaseResponse> {
        return params?.let { p ->
            toolboxRepository.deleteToolboxImage(
                mutableMapOf<String, Int>().apply { put("photo_id", p) }
            ).k(postExecutionThread.scheduler)
        } ?: l_2.d(Exception("Parameter is null"))
    }
}

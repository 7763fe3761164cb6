package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteToolboxImageUseCase @Inject constructor(
    private val toolboxRepository: ToolboxRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, Int?>(threadExecutor, postExecutionThread) {
    /**
     * The id is sent as the only "photo_id" entry of a map; a null id returns Single.error with a
     * "Parameter is null" exception.
     */
    override fun single(params: Int?): Single<BaseResponse> {
        return params?.let { photoId ->
            toolboxRepository.deleteToolboxImage(
                mutableMapOf<String, Int>().apply { put("photo_id", photoId) }
            ).observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}

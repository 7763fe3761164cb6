/*
 * Uploads an image for a toolbox tool as an RxJava Single. The part, tool id and coordinates from
 * one param go to the toolbox repository, and the result is observed on the post-execution
 * scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ToolboxRepository
import com.eldavel.rest.response.BaseResponse
import okhttp3.MultipartBody
import javax.inject.Inject

class UploadToolboxImageUseCase @Inject constructor(private val toolboxRepository: ToolboxRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, UploadToolboxImageUseCase.ToolboxImageParam>(threadExecutor, postExecutionThread) {
    /**
     * A null param returns Single.error with an Exception and skips the upload.
     */
    override fun single(param: ToolboxImageParam?): Single<BaseResponse> {
        return param?.let {
                    // Arguments go in the order part, toolId, latitude, longitude. Latitude and
                    // longitude are both Double, so swapping them would still compile.
                    toolboxRepository.uploadToolboxImage(it.part, it.toolId, it.latitude, it.longitude)
                        .observeOn(postExecutionThread.scheduler)
                } ?: Single.error(Exception("Parameter is null"))

    }

    /**
     * All four fields are non-null, so only the whole param can be missing, and that case is
     * handled in single.
     */
    data class ToolboxImageParam(
        val part: MultipartBody.Part,
        val toolId: Int,
        val latitude: Double,
        val longitude: Double
        )
}

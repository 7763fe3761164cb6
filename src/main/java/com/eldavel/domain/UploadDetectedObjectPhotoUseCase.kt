/*
 * Uploads a detected-object photo as an RxJava Single. The caller passes an UploadPhotoParam,
 * whose part and body go to the object detection repository, and the response is observed on the
 * post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ObjectDetectionRepository
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class UploadDetectedObjectPhotoUseCase @Inject constructor(
    private val objectDetectionRepository: ObjectDetectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, UploadPhotoUseCase.UploadPhotoParam>(threadExecutor, postExecutionThread) {
    override fun single(param: UploadPhotoUseCase.UploadPhotoParam?): Single<BaseResponse> {
        // A null param never reaches the repository; Single.error is given an Exception instead.
        return param?.let {
            // Only part and uploadPhotoBody are read. The shared param's reportType has no effect
            // here, unlike in UploadPhotoUseCase.
            objectDetectionRepository.uploadInspectionDetectionImage(it.part, it.uploadPhotoBody)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }
}

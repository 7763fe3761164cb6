/*
 * Uploads a user's signature as an RxJava Single. The multipart part itself is the use case
 * parameter and goes to the user repository, with the response observed on the post-execution
 * scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse
import okhttp3.MultipartBody
import javax.inject.Inject

class UploadSignatureUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, MultipartBody.Part>(threadExecutor, postExecutionThread) {
    override fun single(part: MultipartBody.Part?): Single<BaseResponse> {
        // A null part returns Single.error with an Exception and never calls uploadSignature.
        return part?.let {
                // The part is sent as is, with no body or id alongside it.
                userRepository.uploadSignature(it)
                    .observeOn(postExecutionThread.scheduler)
            } ?: Single.error(Exception("Parameter is null"))

    }
}

package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.UserRepository
import com.eldavel.rest.response.BaseResponse
import okhttp3.MultipartBody
import javax.inject.Inject

/**
 * The parameter is the multipart part itself, with no wrapper object.
 */
class UploadSignatureUseCase @Inject constructor(
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, MultipartBody.Part>(threadExecutor, postExecutionThread) {
    override fun single(part: MultipartBody.Part?): l_2<BaseResponse> {
        // A null part returns l_2.d with an Exception and never calls uploadSignature.
        return part?.let {
                userRepository.uploadSignature(it)
                    .k(postExecutionThread.scheduler)
            } ?: l_2.d(Exception("Parameter is null"))

    }
}

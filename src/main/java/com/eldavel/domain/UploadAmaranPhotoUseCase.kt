/*
 * Provides a SingleUseCase keyed on its own nested parameter type, and its single method answers
 * every call with the same failed Single.
 */
package com.eldavel.domain

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

@Suppress("CheckResult")
class UploadAmaranPhotoUseCase @Inject constructor(private val reportRepository: ReportRepository,
                               threadExecutor: ThreadExecutor,
                               postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, UploadAmaranPhotoUseCase.UploadAmaranPhotoParam?>(threadExecutor, postExecutionThread) {

    /**
     * Empty and abstract, so only a subclass instance can be passed, and the type itself holds no
     * upload data.
     */
    abstract class UploadAmaranPhotoParam

    /**
     * Whatever parameter arrives, null or not, the result is a failed Single with the message
     * "Parameter is null", and the report repository is not called.
     */
    override fun single(param: UploadAmaranPhotoParam?): Single<BaseResponse> =
            Single.error(Exception("Parameter is null"))
}

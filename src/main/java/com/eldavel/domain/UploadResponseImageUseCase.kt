/*
 * Uploads an image attached to a response for a warning, as an RxJava Single. The reportType picks
 * one of three report repository endpoints, and each receives the multipart part and the
 * warningId. Results are observed on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.response.BaseResponse
import okhttp3.MultipartBody
import javax.inject.Inject

class UploadResponseImageUseCase @Inject constructor(private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, UploadResponseImageUseCase.ResponseImageParam>(threadExecutor, postExecutionThread) {
    /**
     * A null param skips the repository and returns Single.error with an Exception.
     */
    override fun single(param: ResponseImageParam?): Single<BaseResponse> {
        return param?.let {
                    // the report type selects the upload endpoint
                    when (it.reportType) {
                        // 110 is the plain response endpoint.
                        110 -> {
                            reportRepository.uploadResponseImage(it.part, it.warningId)
                                .observeOn(postExecutionThread.scheduler)
                        }

                        120 -> {
                            reportRepository.uploadRatingResponseImage(it.part, it.warningId)
                                .observeOn(postExecutionThread.scheduler)
                        }
                        else  -> {
                            reportRepository.uploadInspectionResponseImage(it.part, it.warningId)
                                .observeOn(postExecutionThread.scheduler)
                        }
                    }
                } ?: Single.error(Exception("Parameter is null"))

    }

    /**
     * warningId is passed to every endpoint. Unlike UploadPhotoParam, it carries no request body
     * besides the part.
     */
    data class ResponseImageParam(
        val part: MultipartBody.Part,
        val warningId: Int,
        val reportType: Int
    )
}

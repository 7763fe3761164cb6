/*
 * Uploads a report photo as an RxJava Single, choosing one of four report repository endpoints
 * from the param's reportType. Each branch sends the same part and body and observes the result on
 * the post-execution scheduler. Only the endpoint differs between branches.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.UploadPhotoBody
import com.eldavel.rest.response.BaseResponse
import okhttp3.MultipartBody
import javax.inject.Inject

class UploadPhotoUseCase @Inject constructor(private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, UploadPhotoUseCase.UploadPhotoParam>(threadExecutor, postExecutionThread) {
    /**
     * A null param makes no repository call and returns Single.error with an Exception.
     */
    override fun single(param: UploadPhotoParam?): Single<BaseResponse> {
        return param?.let {
            // the report type selects the upload endpoint
            when (it.reportType) {
                // Types 1 and 3 share the instruction endpoint.
                1, 3 -> {
                    reportRepository.uploadInstructionImage(it.part, it.uploadPhotoBody)
                        .observeOn(postExecutionThread.scheduler)
                }
                6 -> {
                    reportRepository.uploadInspectionImage(it.part, it.uploadPhotoBody)
                        .observeOn(postExecutionThread.scheduler)
                }
                0 -> {
                    reportRepository.uploadImage(it.part, it.uploadPhotoBody)
                        .observeOn(postExecutionThread.scheduler)
                }
                else -> {
                    // Any value not matched above, such as 2, 4, 5 or a negative number, falls
                    // through to the warning-site endpoint. A new report type therefore needs its
                    // own branch before this one, or it is uploaded as a warning site.
                    reportRepository.uploadWarningSiteImage(it.part, it.uploadPhotoBody)
                        .observeOn(postExecutionThread.scheduler)
                }
            }
        } ?: Single.error(Exception("Parameter is null"))
    }

    /**
     * reportType is read only by this class. UploadDetectedObjectPhotoUseCase takes the same type
     * but ignores that field.
     */
    data class UploadPhotoParam(
        val part: MultipartBody.Part,
        val uploadPhotoBody: UploadPhotoBody,
        val reportType: Int
        )
}

/*
 * Deletes a response photo by its id, choosing one of three ReportRepository endpoints by the
 * report type carried in ImageParam, and returns the outcome as a Single observed on the
 * post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.ImageParam
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class DeleteResponseImageUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, ImageParam>(threadExecutor, postExecutionThread) {

    override fun single(params: ImageParam?): Single<BaseResponse> {
        // The return inside this inline let leaves single directly with the chosen Single, so the
        // elvis branch is reached only when params is null.
        return params?.let { imageParam ->
            val param = mutableMapOf<String, Int?>().apply {
                // All three branches get this same one-entry map; for example reportType 120 sends
                // it to deleteRatingResponseImage, and 130 falls through to
                // deleteInspectionResponseImage.
                put("photo_id", imageParam.id)
            }
            // report types 110 and 120 have their own endpoints, every other type uses the inspection one
            return when (imageParam.reportType) {
                110 -> reportRepository.deleteResponseImage(param)
                    .observeOn(postExecutionThread.scheduler)
                120 -> reportRepository.deleteRatingResponseImage(param).observeOn(
                    postExecutionThread.scheduler
                )
                else -> reportRepository.deleteInspectionResponseImage(param).observeOn(
                    postExecutionThread.scheduler
                )
            }
        } ?: Single.error(Exception("Parameter is null"))
    }
}

/*
 * Edits an inspection report through InspectionReportRepository.editReport as an RxJava Single,
 * delivering the BaseResponse on the post-execution thread's scheduler; EditInspectionFlowUseCase
 * calls editReportFlow on the same repository instead.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.body.EditInspectionBody
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject

class EditInspectionUseCase @Inject constructor(
    private val reportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditInspectionBody>(threadExecutor, postExecutionThread) {

    /**
     * editReport runs only for a non-null body; a null body returns Single.error with a "Parameter is
     * null" exception instead.
     */
    override fun single(params: EditInspectionBody?): Single<BaseResponse> {
        // The body is forwarded unchanged, with no field checked here, and observeOn changes only
        // the thread on which the response is delivered.
        return params?.let { body -> reportRepository.editReport(body).observeOn(postExecutionThread.scheduler) }
            ?: Single.error(Exception("Parameter is null"))
    }
}

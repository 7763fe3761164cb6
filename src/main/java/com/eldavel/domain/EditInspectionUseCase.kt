package com.eldavel.domain

import Ta.l_2
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.body.EditInspectionBody
import com.eldavel.rest.response.BaseResponse

class EditInspectionUseCase(
    private val reportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<BaseResponse, EditInspectionBody>(threadExecutor, postExecutionThread) {

    /**
     * editReport runs only for a non-null body; a null body returns l_2.d with a "Parameter is
     * null" exception instead.
     */
    override fun single(params: EditInspectionBody?): l_2<BaseResponse> {
        return params?.let { p -> reportRepository.editReport(p).k(postExecutionThread.scheduler) }
            ?: l_2.d(Exception("Parameter is null"))
    }
}

package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.InspectionReportRepository
import com.eldavel.rest.body.AddInspectionBody
import com.eldavel.rest.response.CreateReportResponse
import javax.inject.Inject

class AddInspectionReportUseCase @Inject constructor(
    private val reportRepository: InspectionReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateReportResponse, AddInspectionBody?>(threadExecutor, postExecutionThread) {

    /**
     * The inspection repository is called only with a non-null body; a null body returns Single.error
     * wrapping an Exception reading "Parameter is null".
     */
    override fun single(body: AddInspectionBody?): Single<CreateReportResponse> {
        return body?.let {
            reportRepository.addInspectionReport(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}

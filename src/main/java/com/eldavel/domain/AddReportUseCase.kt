package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddReportBody
import com.eldavel.rest.response.CreateReportResponse
import javax.inject.Inject

class AddReportUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateReportResponse, AddReportBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches addReport; the result is then Single.error wrapping an Exception with the
     * message "Parameter is null".
     */
    override fun single(body: AddReportBody?): Single<CreateReportResponse> {
        return body?.let {
            reportRepository.addReport(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}

/*
 * Creates a warning-site report by sending an AddWarningSiteBody to
 * ReportRepository.addWarningSite and returning its CreateReportResponse as an RxJava Single
 * observed on the post-execution scheduler.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.AddWarningSiteBody
import com.eldavel.rest.response.CreateReportResponse
import javax.inject.Inject

class AddWarningBodyUseCase @Inject constructor(
    private val reportRepository: ReportRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CreateReportResponse, AddWarningSiteBody?>(threadExecutor, postExecutionThread) {

    /**
     * A null body never reaches addWarningSite; instead the result is Single.error wrapping an Exception
     * whose message is "Parameter is null".
     */
    override fun single(body: AddWarningSiteBody?): Single<CreateReportResponse> {
        return body?.let {
            // The let block yields the repository Single, so the elvis branch is reached only when
            // body is null; observeOn shifts delivery of the result, not the request, to the
            // post-execution scheduler.
            reportRepository.addWarningSite(it)
                .observeOn(postExecutionThread.scheduler)
        } ?: Single.error(Exception("Parameter is null"))
    }

}

/*
 * Loads one page of daily reports as an RxJava Single, flattening an optional district and
 * category filter from the search body into plain repository arguments.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.ReportRepository
import com.eldavel.rest.body.SearchReportBody
import com.eldavel.rest.response.DailyReportDataResponse
import javax.inject.Inject

class FetchDailyReportUseCase @Inject constructor(
    private val reportRepository: ReportRepository, threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DailyReportDataResponse, SearchReportBody>(
    threadExecutor, postExecutionThread
) {
    override fun single(body: SearchReportBody?): Single<DailyReportDataResponse> {
        return if (body == null) {
            // With no body there is not even a page number, so the call fails as an error Single
            // instead.
            Single.error(Exception("Parameter is null"))
        } else {
            // Each missing link in the safe-call chain passes null for that argument instead of
            // failing; for example, a body with no district filter sends districtId null while
            // page and category still apply.
            reportRepository.getDailyReport(
                body.page, body.searchReportData?.filterDistrict?.districtId,
                body.searchReportData?.filterCategory?.categoryId
            ).observeOn(postExecutionThread.scheduler)
        }
    }
}
